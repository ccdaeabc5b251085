package com.renretro.filters.tests.inside;

public class ScriptChecks {
}
