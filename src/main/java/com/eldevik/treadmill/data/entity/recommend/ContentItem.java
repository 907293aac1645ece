package com.eldevik.treadmill.data.entity.recommend;

/**
 * A text block of the recommendation pages (FragmentTextContent holds one per question); no
 * field of it is read yet.
 */
public class ContentItem {
}
