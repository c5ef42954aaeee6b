// Stand-in for the news SDK's reward listener (cn.sealh.wapsdk), which no registry serves.
package cn.sealh.wapsdk.listener;

public interface WapRewardListener {
}
