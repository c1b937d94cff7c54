package ctrip.android.destination.repository.remote.models.http

/**
 * BizType defaults to DEST, in which case ProductID holds a destination ID.
 */
data class GSFavoritesAddItem(
    //产品类型，必填 GS(通用服务产品类型，用于目的地业务，值为DEST) CP（基础信息）
    var BizType: String? = "DEST",
    var ProductType: String?,
    //品类ID， 必填
    //BizType=DEST 时，为目的地ID
    var ProductID: String?,
    //出发地/始发地，POI 可选
    var FromCityID: Int? = null,
    //目的地ID，POI 可选
    var ToCityID: Int? = null,
    //售卖地ID，可选
    var SaleCityID: Int? = null,
    //子产品ID，可选
    var SubProductID: String?  = null,
    //额外的字段，业务自定义
    var ExtendList: MutableList<GSFavoritesAddItemExtend> = mutableListOf()
)
