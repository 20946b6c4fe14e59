/*
 * Bridge object whose @JavascriptInterface methods can be called from script running in a WebView
 * page. Calling close ends the BaseActivity that was passed to the constructor.
 */
package com.welvolix.property.entity;

import android.webkit.JavascriptInterface;

import com.welvolix.property.base.BaseActivity;

public class WebEntity {
    private BaseActivity context;

    public WebEntity(BaseActivity context) {
        this.context = context;
    }
    
    @JavascriptInterface  
    public void title(String message, boolean is_finish) {  
        
      }
    
    /** 
     * 关闭当前界面
     */  
    @JavascriptInterface  
    public void close() {  
        this.context.finish();
    } 
    
    @JavascriptInterface  
    public void setTitle(String title) {  
      }
    
}
