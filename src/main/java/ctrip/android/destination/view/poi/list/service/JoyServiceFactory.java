/*
 * Creates a new JoyService on each call, handed out as IJoyService.
 */
package ctrip.android.destination.view.poi.list.service;

import ctrip.android.destination.view.poi.list.service.inter.IJoyService;

/**
 * 本地玩乐服务工厂
 */
public class JoyServiceFactory {

    public static IJoyService create(){
        return new JoyService();
    }
}
