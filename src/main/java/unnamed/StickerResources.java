/*
 * Static table of the picker's bundled sticker groups as drawable ids, one row per group with four
 * stickers each. A second table holds downloaded groups as file paths.
 */
package unnamed;

import app.alert.bueatymackup.R;

/**
 * The stickers of the picker's groups, in drawer order: the bundled groups, then the groups whose
 * stickers are downloaded (file paths, filled when loaded).
 */
public class StickerResources {
    /**
     * Fifteen rows of four; a group's position in the drawer is its row index here.
     */
    static int[][] groups = {
            {R.drawable.st_00_0, R.drawable.st_00_1, R.drawable.st_00_2, R.drawable.st_00_3},
            {R.drawable.st_01_0, R.drawable.st_01_1, R.drawable.st_01_2, R.drawable.st_01_3},
            {R.drawable.st_02_0, R.drawable.st_02_1, R.drawable.st_02_2, R.drawable.st_02_3},
            {R.drawable.st_03_0, R.drawable.st_03_1, R.drawable.st_03_2, R.drawable.st_03_3},
            {R.drawable.st_04_0, R.drawable.st_04_1, R.drawable.st_04_2, R.drawable.st_04_3},
            {R.drawable.st_05_0, R.drawable.st_05_1, R.drawable.st_05_2, R.drawable.st_05_3},
            {R.drawable.st_06_0, R.drawable.st_06_1, R.drawable.st_06_2, R.drawable.st_06_3},
            {R.drawable.st_07_0, R.drawable.st_07_1, R.drawable.st_07_2, R.drawable.st_07_3},
            {R.drawable.st_08_0, R.drawable.st_08_1, R.drawable.st_08_2, R.drawable.st_08_3},
            {R.drawable.st_09_0, R.drawable.st_09_1, R.drawable.st_09_2, R.drawable.st_09_3},
            {R.drawable.st_10_0, R.drawable.st_10_1, R.drawable.st_10_2, R.drawable.st_10_3},
            {R.drawable.st_11_0, R.drawable.st_11_1, R.drawable.st_11_2, R.drawable.st_11_3},
            {R.drawable.st_12_0, R.drawable.st_12_1, R.drawable.st_12_2, R.drawable.st_12_3},
            {R.drawable.st_13_0, R.drawable.st_13_1, R.drawable.st_13_2, R.drawable.st_13_3},
            {R.drawable.st_14_0, R.drawable.st_14_1, R.drawable.st_14_2, R.drawable.st_14_3}
    };
    /**
     * Starts as one empty group, so code reading it sees a single group with no stickers until it
     * is filled when downloads load.
     */
    static String[][] extraGroups = {{}};
}
