/*
 * Empty AppGlideModule marked with @GlideModule, so Glide keeps its defaults and generates its
 * API.
 */
package com.syritec.adsdk.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

}
