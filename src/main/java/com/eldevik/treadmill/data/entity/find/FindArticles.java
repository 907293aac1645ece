package com.eldevik.treadmill.data.entity.find;

import java.util.List;

/**
 * One page of a theme's articles.
 */
public class FindArticles {
    private List<Articles> articles;

    public List<Articles> getArticles() {
        return articles;
    }
}
