package com.aviary.launcher3d;

import android.support.v4.app.Fragment;

/**
 * Fragment with no content, for drawer entries that open a screen or a link instead.
 */
public class EmptyFragment extends Fragment {
}
