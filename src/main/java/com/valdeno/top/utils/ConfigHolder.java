/*
 * Plain mutable holder for four string settings, each null until assigned, with no behavior of its
 * own.
 */
package com.valdeno.top.utils;

public final class ConfigHolder {
    public String name;
    public String version;
    public String url;
    public String token;

    public ConfigHolder() {}
}
