package com.branelix.yimengzhilian.utils;

/**
 * Plain text from HTML.
 */
public class HtmlUtil {

    /**
     * Removes script and style blocks and all tags; with keepSpace false, also the line breaks and
     * blanks between them.
     */
    public static String delHTMLTag(String html, boolean keepSpace) {
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ");
        if (!keepSpace) {
            text = text.replaceAll("\\s*|\t|\r|\n", "");
        }
        return text.trim();
    }
}
