/*
 * Maps numeric resource-type codes to named constants and back: each constant holds an int, and
 * get turns a possibly null Integer into the matching constant, falling back to None. The codes
 * are not contiguous and not in declaration order (POI_FUN, 66, is declared after Situs, 88), so
 * ordinal() is not the code; Weekend has ordinal 46 but code 50.
 */
package ctrip.android.destination.view.comment.mvp.draft.model;

public enum ResourceType {
    /**
     * 未知
     */
    None(0),
    /**
     * 游记
     */
    Travel(1),
    /**
     * 相册
     */
    Album(2),
    /**
     * 照片
     */
    Photo(3),
    /**
     * 私信
     */
    Letter(4),
    /**
     * 系统消息
     */
    SystemLetter(5),
    /**
     * 目的地
     */
    Place(6),
    /**
     * 攻略
     */
    Guide(7),
    /**
     * 问问
     */
    Ask(8),
    Event(9),
    /**
     * 群组
     */
    Group(10),
    /**
     * 景点
     */
    Sight(11),
    /**
     * 餐厅
     */
    Restaurant(12),
    /**
     * 购物
     */
    Shopping(13),
    /**
     * 酒店
     */
    Hotel(14),
    /**
     * 日志
     */
    Log(15),
    /**
     * 美食
     */
    Food(16),
    /**
     * 商品
     */
    Goods(17),
    /**
     * 娱乐
     */
    Entertainment(18),
    /**
     * 行程
     */
    Schedule(19),
    /**
     * 玩乐点
     */
    PlayPoint(20),
    /**
     * 手册
     */
    HandBook(21),
    /**
     * 交通
     */
    Traffic(22),
    /**
     * 标签
     */
    Tag(23),
    ClassTravel(24),
    CYJ(25),
    /**
     * 机场
     */
    Airport(26),
    /**
     * 火车站
     */
    RailwayStation(27),
    /**
     * 港口
     */
    Port(28),
    /**
     * 编辑
     */
    Editor(29),
    /**
     * 节日活动
     */
    Festival(30),
    Account(31),
    SleeveGuide(32),
    /**
     * 城市
     */
    City(33),
    /**
     * 汽车站
     */
    BusStation(34),
    Activity(35),
    TravelSalvage(36),
    /**
     * 酒店导入点评
     */
    HotelImportOrderComment(37),
    /**
     * 酒店导入点评
     */
    HotelImportTravellerComment(38),
    GlobalTravelSalvage(39),

    /**
     * 酒店离店点评
     */
    OrderHotel(40),

    /**
     * 机票离店点评
     */
    OrderFlight(41),
    OrderVacation(42),
    OrderVacationGroupTravel(43),
    OrderVacationFreeTravel(44),
    /**
     * 火车票离店点评
     */
    OrderTrain(45),
    /**
     * 周末
     */
    Weekend(50),
    /**
     * 营销工具
     */
    Saletool(51),
    Dangdi(52),
    /**
     * 旅途轨迹
     */
    TripTrack(53),
    /**
     * POI节点
     */
    PoiInfoPiece(54),
    /**
     * 会员
     */
    Member(55),
    TripSteward(56),
    /**
     * 已删除POI
     */
    RemovedPoi(60),
    Brand(61),
    Coupon(62),
    /**
     * 退税
     */
    BackTax(63),
    Floor(64),

    GroundSight(70),
    GroundFun(71),
    YouPin(72),
    Gogobot(73),
    Tripcom(74),
    TravelHousekeeper(75),
    GroundTripcom(76),

    UIDActivity(77),
    IBUPhotoWall(78),
    Situs(88),
    POI_FUN(66),
    VacationTicket(90),
    VacationProduct(91),
    /**
     * 点评
     */
    Comment(93),
    /**
     * 玩乐手册
     */
    PlayManual(100),
    /**
     * 地图
     */
    Map(101),
    HomeIndex(102),
    /**
     * 缓存控制
     */
    CacheControl(103),
    TopHotel(104),
    FlightSchedule(105),
    Outlets(106),
    /**
     * 滚动图等
     */
    Banner(107),
    Others(108),
    WeiTravelPiece(109),
    ClassicTravelPiece(110),
    GlobalTravelPiece(111),
    Lounge(112),
    Market(113),
    /**
     * 医疗
     */
    Hospital(114),
    /**
     * 餐厅推荐单品
     */
    RestaurantRecommendSuitable(121),
    TopShop(122),
    /**
     * 其他
     */
    Other(200),

    /**
     * 门票景点
     */
    TicketSight(1011),
    ;
    /**
     * 值
     */
    private int value;

    /**
     * 按值查找，找不到或为空时返回 None
     */
    public static ResourceType get(Integer t) {
        // A null argument skips the search and yields None, so callers need no null check of their
        // own.
        if (t != null) {
            // Linear scan over all constants in declaration order; the first whose current code
            // equals t wins, so get(66) returns POI_FUN and get(46), a gap in the numbering,
            // returns None.
            for (ResourceType resourceType : ResourceType.values()) {
                // The int from getValue is boxed and Integer.equals compares by number, so this is
                // a numeric match, not an identity check.
                if (t.equals(resourceType.getValue())) {
                    return resourceType;
                }
            }
        }

        return None;
    }

    /**
     * 构造
     */
    ResourceType(int value) {
        this.value = value;
    }

    /**
     * 取值
     */
    public int getValue() {
        return this.value;
    }

    /**
     * 赋值
     */
    public void setValue(int v) {
        // Enum constants are single shared instances, so this changes the code for every user of
        // the constant in the process and later get calls match the new number; if two constants
        // end up with the same code, get returns the one declared earlier.
        this.value = v;
    }
}
