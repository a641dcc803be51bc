/*
 * Fixed set of editing tools the editor can switch between.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.tools;

public enum ToolType {
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    STICKER,
    FRAME
}
