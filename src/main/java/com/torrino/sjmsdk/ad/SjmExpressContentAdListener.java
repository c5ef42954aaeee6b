package com.torrino.sjmsdk.ad;

/**
 * An express content ad tells the app what a content ad does.
 */
public interface SjmExpressContentAdListener extends SjmContentAdListener {
}
