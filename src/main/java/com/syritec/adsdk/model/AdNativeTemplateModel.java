package com.syritec.adsdk.model;

import java.util.List;

/**
 * A native ad's content, sent as a JSON string in the content info's template: its pictures, headline,
 * action button title and texts (the first text is the ad's source).
 */
public class AdNativeTemplateModel {
    public List<String> Images;
    public String Headline;
    public String Action;
    public List<String> Texts;
}
