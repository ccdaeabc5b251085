package com.renretro.filters.impl.standard;

import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.exp.IFilterProvider;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.i.I;
import com.renretro.filters.impl.standard.i.K;
import com.renretro.filters.impl.standard.i.f;
import com.renretro.filters.impl.standard.m.A;
import com.renretro.filters.impl.standard.m.C;
import com.renretro.filters.impl.standard.m.D;
import com.renretro.filters.impl.standard.m.E;
import com.renretro.filters.impl.standard.m.G;
import com.renretro.filters.impl.standard.m.H;
import com.renretro.filters.impl.standard.m.J;
import com.renretro.filters.impl.standard.m.L;
import com.renretro.filters.impl.standard.m.M;
import com.renretro.filters.impl.standard.m.a;
import com.renretro.filters.impl.standard.m.b;
import com.renretro.filters.impl.standard.m.c;
import com.renretro.filters.impl.standard.m.d;
import com.renretro.filters.impl.standard.m.e;
import com.renretro.filters.impl.standard.m.g;
import com.renretro.filters.impl.standard.m.h;
import com.renretro.filters.impl.standard.m.i;
import com.renretro.filters.impl.standard.m.j;
import com.renretro.filters.impl.standard.m.l;
import com.renretro.filters.impl.standard.m.m;
import com.renretro.filters.impl.standard.r.N;
import com.renretro.filters.impl.standard.r.O;
import com.renretro.filters.impl.standard.r.P;
import com.renretro.filters.impl.standard.r.S;
import com.renretro.filters.impl.standard.r.T;
import com.renretro.filters.impl.standard.r.V;
import com.renretro.filters.impl.standard.r.X;
import com.renretro.filters.impl.standard.r.Y;
import com.renretro.filters.impl.standard.r.Z;
import com.renretro.filters.impl.standard.r.o;
import com.renretro.filters.impl.standard.r.p;
import com.renretro.filters.impl.standard.r.q;
import com.renretro.filters.impl.standard.r.r_2;
import com.renretro.filters.impl.standard.r.s;
import com.renretro.filters.impl.standard.r.t;
import com.renretro.filters.impl.standard.r.u;
import com.renretro.filters.impl.standard.r.w;
import com.renretro.filters.impl.standard.r.x;
import com.renretro.filters.impl.standard.r.z;
import com.renretro.model.api.custom.ITypeHierarchyCache;
import com.renretro.model.common.util.Unobfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provider for standard filters
 * 
 */
public class StandardFilters implements IFilterProvider, Unobfuscated {

	@Override
	public String getName() {
		return FilterUtils.decode("");
	}

	@Override
	public Set<IFilter> getFilters() {

		Set<IFilter> filters = new HashSet<IFilter>();

		// STANDARD TYPE FILTERS

		// --- state filters

		filters.add(new A());
		filters.add(new H());
		filters.add(new h());
		filters.add(new C());

		// --- class relation filters

		filters.add(new e());
		filters.add(new b());
		filters.add(new J());
		filters.add(new D());

		filters.add(new g());
		filters.add(new L());
		filters.add(new G());

		filters.add(new a());
		filters.add(new com.renretro.filters.impl.standard.m.B());

		filters.add(new com.renretro.filters.impl.standard.m.F());
		filters.add(new i());

		// interface implementations
		filters.add(new com.renretro.filters.impl.standard.m.k());

		filters.add(new E());

		filters.add(new d());

		filters.add(new j());
		filters.add(new l());
		filters.add(new m());
		filters.add(new M());

		filters.add(new c());

		// -- custom type filters

		filters.add(new f());
		filters.add(new I());
		filters.add(new com.renretro.filters.impl.standard.i.H());
		filters.add(new com.renretro.filters.impl.standard.i.M());

		filters.add(new com.renretro.filters.impl.standard.i.l());
		filters.add(new com.renretro.filters.impl.standard.i.A());
		filters.add(new com.renretro.filters.impl.standard.i.h());
		filters.add(new com.renretro.filters.impl.standard.i.C());

		filters.add(new com.renretro.filters.impl.standard.i.e());
		filters.add(new com.renretro.filters.impl.standard.i.E());
		filters.add(new com.renretro.filters.impl.standard.i.j());
		filters.add(new com.renretro.filters.impl.standard.i.b());

		filters.add(new com.renretro.filters.impl.standard.i.J(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.i.D(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.i.c(typeHierarchyCache));

		filters.add(new com.renretro.filters.impl.standard.i.g());
		filters.add(new com.renretro.filters.impl.standard.i.G());
		filters.add(new com.renretro.filters.impl.standard.i.a());
		filters.add(new com.renretro.filters.impl.standard.i.d());
		filters.add(new com.renretro.filters.impl.standard.i.B());
		filters.add(new com.renretro.filters.impl.standard.i.F());

		filters.add(new com.renretro.filters.impl.standard.i.k());
		filters.add(new com.renretro.filters.impl.standard.i.i());
		filters.add(new com.renretro.filters.impl.standard.i.m());

		filters.add(new K());
		filters.add(new com.renretro.filters.impl.standard.i.L());

		// STANDARD FIELD FILTERS

		// --- state filters

		filters.add(new u());
		filters.add(new T());
		filters.add(new x());
		filters.add(new X());

		filters.add(new O());
		filters.add(new p());
		filters.add(new N());
		filters.add(new w());

		filters.add(new S());
		filters.add(new V());
		filters.add(new Z());
		filters.add(new s());
		filters.add(new Y());

		// --- class relation filters

		filters.add(new o(typeHierarchyCache));

		filters.add(new q());
		filters.add(new P());
		filters.add(new r_2());
		filters.add(new z());
		filters.add(new com.renretro.filters.impl.standard.r.f());

		filters.add(new com.renretro.filters.impl.standard.r.I());
		filters.add(new com.renretro.filters.impl.standard.r.H());
		filters.add(new com.renretro.filters.impl.standard.r.m());
		filters.add(new com.renretro.filters.impl.standard.r.M());
		filters.add(new com.renretro.filters.impl.standard.r.A());
		filters.add(new com.renretro.filters.impl.standard.r.C());

		filters.add(new com.renretro.filters.impl.standard.r.e());
		filters.add(new com.renretro.filters.impl.standard.r.j());
		filters.add(new com.renretro.filters.impl.standard.r.b());
		filters.add(new com.renretro.filters.impl.standard.r.J(typeHierarchyCache));

		filters.add(new com.renretro.filters.impl.standard.r.D());
		filters.add(new com.renretro.filters.impl.standard.r.g());
		filters.add(new com.renretro.filters.impl.standard.r.L());
		filters.add(new com.renretro.filters.impl.standard.r.G());

		filters.add(new com.renretro.filters.impl.standard.r.a(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.r.d());
		filters.add(new com.renretro.filters.impl.standard.r.B());
		filters.add(new com.renretro.filters.impl.standard.r.k());

		filters.add(new com.renretro.filters.impl.standard.r.i(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.r.F());
		filters.add(new com.renretro.filters.impl.standard.r.c());
		filters.add(new t());
		filters.add(new com.renretro.filters.impl.standard.r.h());

		// combo filter
		filters.add(new com.renretro.filters.impl.standard.r.K(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.r.l());

		// --- custom field filters

		filters.add(new com.renretro.filters.impl.standard.r.E());
		filters.add(new com.renretro.filters.impl.standard.r.r.i());
		filters.add(new com.renretro.filters.impl.standard.r.r.k(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.r.r.d(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.r.r.B(typeHierarchyCache));
		filters.add(new com.renretro.filters.impl.standard.r.r.F(typeHierarchyCache));

		return filters;

	}

	@Override
	public void setTypeHierarchyCache(ITypeHierarchyCache typeHierarchyCache) {
		this.typeHierarchyCache = typeHierarchyCache;
	}

	private ITypeHierarchyCache typeHierarchyCache;

	/**
	 * Development helper
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		StringBuilder sb = new StringBuilder();

		Set<IFilter> filters = new StandardFilters().getFilters();

		List<IFilter> sortedFilters = new ArrayList<IFilter>(filters);
		Collections.sort(sortedFilters);

		for (IFilter f : sortedFilters) {
			String type = FilterUtils.decode("");
			if (AbstractFieldFilter.class.isAssignableFrom(f.getClass())) {
				type = FilterUtils.decode("");
			}
			if (AbstractMethodFilter.class.isAssignableFrom(f.getClass())) {
				type = FilterUtils.decode("");
			}
			sb.append(FilterUtils.decode("") + type
					+ FilterUtils.decode("") + f.getSignature()
					+ FilterUtils.decode("") + f.getDescription()
					+ FilterUtils.decode(""));

		}

		System.out.println(sb);

	}

}
