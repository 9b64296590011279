package com.movie.vod;

import androidx.databinding.OooO_2;

@OooO_2
public class DataBindingMarker {
}
