/*
 * Keeps a Realm record with a required id as primary key, a required type, two long timestamps and
 * a list of GuideTreeNode children. Every public getter and setter goes through its
 * realmGet$/realmSet$ pair. On an unmanaged object that pair touches the fields, and a Realm proxy
 * overrides it to use the stored row. The copy constructor builds an unmanaged copy and passes
 * each child node through ModelUtil.detach into a fresh list, and getDetached just calls it.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_ixmerex_fan_model_realm_GuideTreesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class GuideTrees extends RealmObject implements Detachable<GuideTrees>, Model, RawJson,
        com_ixmerex_fan_model_realm_GuideTreesRealmProxyInterface {
    @Required
    @PrimaryKey
    private String id;

    @Required
    private String type;

    private long _ts;
    private long _expirationTs;
    private RealmList<GuideTreeNode> trees;

    @Ignore
    private final GuideTrees detached;

    public GuideTrees() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;
    }

    /**
     * Copies the scalar fields straight across and then rebuilds the tree list. The source's trees
     * list must be non-null, because the loop iterates it without a check.
     */
    public GuideTrees(GuideTrees detached) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.detached = null;

        set_ts(detached.get_ts());
        set_expirationTs(detached.get_expirationTs());
        setId(detached.getId());
        setType(detached.getType());

        // The fresh list has to be set before the loop, since getTrees() would otherwise return
        // null and add would throw. It also keeps the copy from sharing the source's list.
        setTrees(new RealmList<>());
        for(GuideTreeNode guideTreeNode: detached.getTrees()){
            // Each node goes through ModelUtil.detach, so the copy holds whatever that returns, in
            // the source's order.
            getTrees().add(ModelUtil.detach(guideTreeNode));
        }
    }

    @Override
    public GuideTrees getDetached() {
        // Builds a new object on each call from this instance's current values.
        return new GuideTrees(this);
    }

    @Override
    public String getDescription() {
        // Like getImage, getJson, getName and getSelf, this returns null for every instance, so
        // callers reaching it through Model or RawJson must handle null.
        return null;
    }

    @Override
    public Attachment getImage() {
        return null;
    }

    @Override
    public JSONObject getJson() {
        return null;
    }

    @Override
    public void setJson(JSONObject jsonObject) {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getSelf() {
        return null;
    }

    @Override
    public void setSelf(String self) {

    }


    public long get_ts() {
        return realmGet$_ts();
    }

    public void set_ts(long _ts) {
        realmSet$_ts(_ts);
    }

    public long get_expirationTs() {
        return realmGet$_expirationTs();
    }

    public void set_expirationTs(long _expirationTs) {
        realmSet$_expirationTs(_expirationTs);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public RealmList<GuideTreeNode> getTrees() {
        return realmGet$trees();
    }

    public void setTrees(RealmList<GuideTreeNode> trees) {
        realmSet$trees(trees);
    }

    @Override
    public long realmGet$_expirationTs() {
        return _expirationTs;
    }

    @Override
    public long realmGet$_ts() {
        return _ts;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList<GuideTreeNode> realmGet$trees() {
        return trees;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    @Override
    public void realmSet$_ts(long _ts) {
        this._ts = _ts;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$trees(RealmList<GuideTreeNode> trees) {
        this.trees = trees;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
