/*
 * Represents a tree node that carries an id, a guideId and a Realm list of child nodes of the same
 * type. The copy constructor copies both ids and rebuilds the child list, passing each child
 * through ModelUtil.detach. getDetached uses that constructor to produce an unmanaged copy.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GuideTreeNode extends RealmObject implements Detachable<GuideTreeNode>,
        com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxyInterface {

    @Ignore
    private final GuideTreeNode detached;

    public GuideTreeNode() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;
    }

    public GuideTreeNode(GuideTreeNode guideTreeNode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        detached = null;

        this.setId(guideTreeNode.getId());
        this.setGuideId(guideTreeNode.getGuideId());
        // The new list is set before the loop adds to it. The source's children list must be
        // non-null. A leaf with an empty list copies to a node with an empty list, and children
        // keep their source order.
        this.setChildren(new RealmList<GuideTreeNode>());
        for (GuideTreeNode child : guideTreeNode.getChildren())
            this.getChildren().add(ModelUtil.detach(child));
    }

    private String id;
    private String guideId;
    private RealmList<GuideTreeNode> children;

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * The parameter is named id, but it sets guideId, not the node's own id.
     */
    public void setGuideId(String id) {
        realmSet$guideId(id);
    }

    public String getGuideId() {
        return realmGet$guideId();
    }

    public void setChildren(RealmList<GuideTreeNode> children) {
        realmSet$children(children);
    }

    public RealmList<GuideTreeNode> getChildren() {
        return realmGet$children();
    }

    @Override
    public GuideTreeNode getDetached() {
        GuideTreeNode guideTreeNode = new GuideTreeNode(this);
        return guideTreeNode;
    }

    @Override
    public RealmList realmGet$children() {
        return children;
    }

    @Override
    public String realmGet$guideId() {
        return guideId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$children(RealmList children) {
        this.children = children;
    }

    @Override
    public void realmSet$guideId(String guideId) {
        this.guideId = guideId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
