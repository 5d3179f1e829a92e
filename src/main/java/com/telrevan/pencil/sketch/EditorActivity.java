/*
 * Exposes the inherited editor screen under this package unchanged.
 */
package com.telrevan.pencil.sketch;

import com.aviary.launcher3d.MainActivity;

public class EditorActivity extends MainActivity {
}
