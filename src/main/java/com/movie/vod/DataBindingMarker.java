/*
 * Empty class carrying the BindingBuildInfo annotation for Android data binding.
 */
package com.movie.vod;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
}
