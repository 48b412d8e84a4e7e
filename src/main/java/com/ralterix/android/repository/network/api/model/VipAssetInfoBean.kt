package com.ralterix.android.repository.network.api.model

/**
 * The asset block of a VIP plan (VipListBean.asset_info); nothing reads its keys.
 */
class VipAssetInfoBean
