/*
 * Holds one shared GSStrategyBus, created when the class loads.
 */
package ctrip.android.destination.view.strategy;

/**
 * 模型Bus的持有者
 */
class GSStrategyBusHolder
{
    /**
     * 公共的模型Bus容器
     */
    public static GSStrategyBus bus;

    static
    {
        bus = new GSStrategyBus();
    }
}
