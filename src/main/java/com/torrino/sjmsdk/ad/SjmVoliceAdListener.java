package com.torrino.sjmsdk.ad;

/**
 * A voice ad tells the app what a reward video does.
 */
public interface SjmVoliceAdListener extends SjmRewardVideoAdListener {
}
