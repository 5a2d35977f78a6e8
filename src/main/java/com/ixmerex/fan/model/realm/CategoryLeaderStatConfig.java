/*
 * Holds a sport name and its list of StatConfig entries, stored in Realm with the sport field
 * indexed for lookups. getDetached calls the copy constructor, which fills a new RealmList and
 * runs each entry through ModelUtil.detach, so the copy never holds the source's list object. The
 * key-value view is built on demand by ModelUtil.getStatConfigsMap.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;

import java.util.Map;

@RealmClass
public class CategoryLeaderStatConfig extends RealmObject implements Detachable<CategoryLeaderStatConfig> {

    @Index
    private String sport;
    private RealmList<StatConfig> statConfigs;

    @Ignore
    private Map<String,String> statsConfigMap;

    @Ignore
    private final StatConfig detached = null;

    public CategoryLeaderStatConfig(){}

    /**
     * The source must have a non-null statConfigs list, or the for loop throws
     * NullPointerException; an empty source list gives an empty copy.
     */
    public CategoryLeaderStatConfig(CategoryLeaderStatConfig categoryLeaderStatConfig){
        setSport(categoryLeaderStatConfig.getSport());
        setStatConfigs(new RealmList<>());
        for(StatConfig statConfig : categoryLeaderStatConfig.getStatConfigs()){
            getStatConfigs().add(ModelUtil.detach(statConfig));
        }
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public RealmList<StatConfig> getStatConfigs() {
        return statConfigs;
    }

    public void setStatConfigs(RealmList<StatConfig> statConfigs) {
        this.statConfigs = statConfigs;
    }

    public Map<String, String> getStatsConfigMap() {
        return ModelUtil.getStatConfigsMap(statsConfigMap, getStatConfigs());
    }

    @Override
    public CategoryLeaderStatConfig getDetached(){
        return new CategoryLeaderStatConfig(this);
    }
}
