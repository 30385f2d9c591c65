/*
 * Extends BaseEntity to gather several sections: lists of ADInfo, StoreHome, ProductHome and
 * MicroPersonal entries, one DesignerHome, one CmsArticle and two EventsLife objects. Each
 * accessor stores or returns the reference as given, with no copy or null check, so a section that
 * was never set reads as null.
 */
package cn.ixlalor.wantease.entity;

import cn.ixlalor.wantease.base.BaseEntity;

import java.util.List;

public class HomeMobile extends BaseEntity {
    private List<ADInfo> item;
    private List<StoreHome> store_list;
    /**
     * Spelled desinger, and getDesinger and setDesinger follow that spelling, so any name-based
     * mapping must use the same spelling.
     */
    private DesignerHome desinger;
    private List<ProductHome> product;
    private CmsArticle cms_article;
    /**
     * events1 and events share the EventsLife type but are separate fields with separate
     * accessors; setting one leaves the other unchanged.
     */
    private EventsLife events1;
    private EventsLife events;
    private List<MicroPersonal> micro_personal;


    public List<ADInfo> getItem() {
        return item;
    }

    public void setItem(List<ADInfo> item) {
        this.item = item;
    }

    public List<StoreHome> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<StoreHome> store_list) {
        this.store_list = store_list;
    }

    public DesignerHome getDesinger() {
        return desinger;
    }

    public void setDesinger(DesignerHome desinger) {
        this.desinger = desinger;
    }

    public List<ProductHome> getProduct() {
        return product;
    }

    public void setProduct(List<ProductHome> product) {
        this.product = product;
    }

    public CmsArticle getCms_article() {
        return cms_article;
    }

    public void setCms_article(CmsArticle cms_article) {
        this.cms_article = cms_article;
    }

    public EventsLife getEvents1() {
        return events1;
    }

    public void setEvents1(EventsLife events1) {
        this.events1 = events1;
    }

    public EventsLife getEvents() {
        return events;
    }

    public void setEvents(EventsLife events) {
        this.events = events;
    }

    public List<MicroPersonal> getMicro_personal() {
        return micro_personal;
    }

    public void setMicro_personal(List<MicroPersonal> micro_personal) {
        this.micro_personal = micro_personal;
    }
}
