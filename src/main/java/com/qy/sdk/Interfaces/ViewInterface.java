package com.qy.sdk.Interfaces;

import android.app.Activity;
import android.app.Application;

import com.qy.sdk.RDCpplict;

/**
 * Base for ad views that forward every call by reflection to a plugin class loaded through the
 * application class loader. Subclasses pass that class name to init.
 */
public abstract class ViewInterface {
    /**
     * This view's own plugin instance; each view forwards to the plugin its init created.
     */
    private Object plugin;
    private RDInterface rdInterface;
    private boolean isReady = false;
    private boolean  isLoad = false;
    protected Application application;
    /**
     * Throws when RDCpplict.application is unset. A class that fails to load is only printed, and
     * plugin stays null.
     */
    protected void init(String className) {
        application = RDCpplict.application;
        if (application == null) {
            throw new RuntimeException("Application未被正确初始化");
        }
        try {
            plugin = application.getClassLoader().loadClass(className).getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("广告插件加载失败，请尝试重启应用");
        }
        isReady = true;
    }
    /**
     * Returns false while plugin is null. Otherwise it asks the plugin and keeps the last answer
     * if that call throws.
     */
    public boolean isReady() {
        boolean ready = false;
        if (plugin != null) {
            try {
                isReady = (boolean) plugin.getClass().getMethod("isReady").invoke(plugin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ready = isReady;

        }
        return ready;
    }

    public void load() {
        try {
            plugin.getClass().getMethod("load").invoke(plugin);
            isLoad = true;
        } catch (Exception e) {
            e.printStackTrace();
            rdInterface.onError("异常错误");
        }
    }

    /**
     * A null callback is replaced by an empty RDInterface so the error paths below can always call
     * it.
     */
    public void setInterface(Activity activity, RDInterface rdInterface) {
        this.rdInterface = rdInterface;
        if (this.rdInterface == null) {
            this.rdInterface = new notInterface();
        }
        try {
            plugin.getClass().getMethod("setInterface",Activity.class,RDInterface.class).invoke(plugin,activity,rdInterface);
        } catch (Exception e) {
            e.printStackTrace();
            this.rdInterface.onClose();
        }
    }

    /**
     * With no plugin, reports an error and then closes. Otherwise it loads first if no load has
     * succeeded yet.
     */
    public void show() {
        if (plugin== null){
            rdInterface.onError("加载插件失败，请检查lt文件是否正确放置");
            rdInterface.onClose();
            return;
        }
        if (!isLoad){
            load();
        }
        try {
            plugin.getClass().getMethod("show").invoke(plugin);
        } catch (Exception e) {
            e.printStackTrace();
            rdInterface.onClose();
        }
    }

    private class notInterface extends RDInterface {

    }
}
