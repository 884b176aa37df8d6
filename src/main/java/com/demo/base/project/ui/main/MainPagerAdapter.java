/*
 * ViewPager2 adapter for MainActivity with three pages, each backed by a FragmentProvider factory
 * keyed by position 0, 1 or 2. The page count is the map size, and each createFragment call runs
 * the matching factory to build a new fragment.
 */
package com.demo.base.project.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import kotlin.Pair;

import fragments.FragmentProvider;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final LinkedHashMap fragmentFactories;

    public MainPagerAdapter(MainActivity mainActivity) {
        super(mainActivity);
        Pair[] pairs = new Pair[]{new Pair(0, new FragmentProvider(3)), new Pair(1, new FragmentProvider(4)), new Pair(2, new FragmentProvider(5))};
        // Keys are boxed Integers, which match the autoboxed int position used for the lookup in
        // createFragment.
        LinkedHashMap map = new LinkedHashMap();
        for (Pair pair : pairs) {
            map.put(pair.component1(), pair.component2());
        }
        this.fragmentFactories = map;
    }

    @Override
    public final int getItemCount() {
        return this.fragmentFactories.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        Function0 factory = (Function0) this.fragmentFactories.get(i);
        if (factory != null) {
            Fragment fragment = (Fragment) factory.invoke();
            if (fragment != null) {
                return fragment;
            }
        }
        // Reached when a position has no factory or its factory returns null, for example position
        // 3 when there are only three pages.
        throw new IndexOutOfBoundsException();
    }
}
