package com.renretro.filters.api.ui;

import com.renretro.model.common.util.Unobfuscated;

public class FilterUiMarker implements Unobfuscated {
}
