package ctrip.android.destination.view.mapforall

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSAllMapActivityNavigateViewClosure5 : () -> Unit {
    override fun invoke() {
        // This call only works on FAT or UAT networks.
        GSLogUtil.e("[allmap]", "限定网络类型-只有 FAT/UAT 网络环境 可以成功调用")
    }
}
