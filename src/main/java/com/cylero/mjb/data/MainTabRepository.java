package com.cylero.mjb.data;

import com.cylero.mjb.app.ui.calctab.CalcTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the main tabs the splash loaded from the server for the main screen.
 */
public class MainTabRepository {

    public static List<CalcTab> tabs = new ArrayList<>();

    public static void setTabs(List<CalcTab> list) {
        tabs = list;
    }
}
