/*
 * Callback contract for reporting which photo filter the user picked.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
