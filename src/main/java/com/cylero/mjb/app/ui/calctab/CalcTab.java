package com.cylero.mjb.app.ui.calctab;

import java.io.Serializable;

/**
 * A bottom-bar tab entry, which supplies an icon for each state, a label and whether the tab
 * needs login; it is Serializable so tabs can travel in a Bundle.
 */
public interface CalcTab extends Serializable{
    int normalIconRes();

    int preIconRes();

    String labelText();
    
    boolean isLoginRequired();
}
