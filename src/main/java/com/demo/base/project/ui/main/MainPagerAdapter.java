package com.demo.base.project.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.e_2;

import collections.MapSizing;

import core.ValuePair;

import fragments.FragmentProvider;

import functions.NoArgFunction;

import java.util.LinkedHashMap;

public final class MainPagerAdapter extends e_2 {
    public final LinkedHashMap fragmentFactories;

    public MainPagerAdapter(MainActivity mainActivity) {
        super(mainActivity);
        // Positions 0, 1 and 2 map to FragmentProvider 3, 4 and 5. The map keeps this insertion
        // order.
        ValuePair[] pairs = new ValuePair[]{new ValuePair(0, new FragmentProvider(3)), new ValuePair(1, new FragmentProvider(4)), new ValuePair(2, new FragmentProvider(5))};
        LinkedHashMap map = new LinkedHashMap(MapSizing.capacityFor(3));
        for (ValuePair pair : pairs) {
            map.put(pair.component1(), pair.component2());
        }
        this.fragmentFactories = map;
    }

    @Override
    public final int a() {
        // The page count follows the map size, which is 3 here.
        return this.fragmentFactories.size();
    }

    @Override
    public final Fragment m(int i) {
        // The int position autoboxes to an Integer key. A missing position, or a factory that
        // returns null, throws IndexOutOfBoundsException.
        NoArgFunction factory = (NoArgFunction) this.fragmentFactories.get(i);
        if (factory != null) {
            Fragment fragment = (Fragment) factory.invoke();
            if (fragment != null) {
                return fragment;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
