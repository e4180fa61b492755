// Stands in for AppsFlyer's com.appsflyer.AppsFlyerConversionListener: the attribution listener init takes (the app passes none).
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
