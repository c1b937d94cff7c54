/*
 * TypeToken subclass that captures List<StrategyAreaModel> as its generic type, so Gson can turn a
 * JSON array back into a typed list of area models rather than untyped maps.
 */
package ctrip.android.destination.view.strategy;

import com.google.gson.reflect.TypeToken;

import ctrip.android.destination.view.strategy.model.StrategyAreaModel;

import java.util.List;

class GS_StategyMainFragment$5 extends TypeToken<List<StrategyAreaModel>>
{
    final GS_StategyMainFragment fragment;
    
    GS_StategyMainFragment$5(final GS_StategyMainFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
