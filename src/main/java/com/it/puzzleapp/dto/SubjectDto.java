/*
 * An immutable record of a suggested app's display name, logo URI string, package id and install
 * flag.
 */
package com.it.puzzleapp.dto;

/**
 * One suggested app in Settings.
 */
public class SubjectDto {

    String className;
    String classLogoString;
    String packageName;
    /**
     * Fixed at construction, so it reflects the moment Settings built its list, not later
     * installs.
     */
    boolean appInstall;

    public SubjectDto(String className, String classLogoString, String packageName, boolean appInstall) {
        this.className = className;
        this.classLogoString = classLogoString;
        this.packageName = packageName;
        this.appInstall = appInstall;
    }

    public String getClassName() {
        return className;
    }

    public String getClassLogoString() {
        return classLogoString;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isAppInstall() {
        return appInstall;
    }
}
