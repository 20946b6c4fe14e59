package com.welvolix.mylibrary.engine.title;

/**
 * 此接口的作用 通常一个应用有几种style的title，比如普通的返回键，加几个按钮，带tab的等形式
 */
public interface TitleManager {

}
