/*
 * Models one page of a knowledge list as paging counters plus a list of items. Each item keeps raw
 * server fields and exposes them through its two interfaces, where relative icon and page paths
 * become absolute links. The page link also gets the item id and, when someone is logged in, the
 * login result's custno as query parameters. Its value therefore depends on login state at the
 * moment of the call.
 */
package com.cylero.mjb.api.resp;

import android.text.TextUtils;

import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.api.resp.interfaces.ICollectionItem;
import com.cylero.mjb.api.resp.interfaces.IKnowledgeItem;
import com.cylero.mjb.util.StringSplitter;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * 贷款知识目录列表
 */
public class KnowledgeListWrapper {


    // 列表返回的记录数
    private int count;

    // 列表展示每页的切片页数
    private int pageSize;

    // 列表的当前页
    private int pageIndex;


    // 知识列表的详细内容
    private List<KnowledgeItem> page;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<KnowledgeItem> getPage() {
        return page;
    }

    public KnowledgeListWrapper setPage(List<KnowledgeItem> page) {
        this.page = page;
        return this;
    }

    /**
     * Serves both interfaces from one set of fields. The underscore methods derive display values,
     * while the plain getters return stored data unchanged.
     */
    public static class KnowledgeItem implements ICollectionItem, IKnowledgeItem {

        private String id;// //唯一ID
        private String articleName;// 文章标题
        private String articleIcon;// 文章标题前的图标
        private String articleDesc;// 文章简要描述
        private int position;// 排序
        private String showUrl;// 文章链接：外链,本地地址
        private String articleText;// 知识的内容
        private int status;
        private String updateDate;
        private String insertDate;
        private String insertUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArticleName() {
            return articleName;
        }

        public void setArticleName(String articleName) {
            this.articleName = articleName;
        }

        public String getArticleIcon() {
            return articleIcon;
        }

        public void setArticleIcon(String articleIcon) {
            this.articleIcon = articleIcon;
        }

        public String getArticleDesc() {
            return articleDesc;
        }

        public void setArticleDesc(String articleDesc) {
            this.articleDesc = articleDesc;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getArticleText() {
            return articleText;
        }

        public void setArticleText(String articleText) {
            this.articleText = articleText;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getInsertDate() {
            return insertDate;
        }

        public void setInsertDate(String insertDate) {
            this.insertDate = insertDate;
        }

        public String getInsertUser() {
            return insertUser;
        }

        public void setInsertUser(String insertUser) {
            this.insertUser = insertUser;
        }

        @Override
        public String _getId() {
            return getId();
        }

        /**
         * List image and cover image are the same value, so both get the prefixing done in
         * _getCoverImageUrl.
         */
        @Override
        public String _getImageUrl() {
            return _getCoverImageUrl();
        }

        @Override
        public String _getCollectionDate() {
            // Hands insertDate, a single space and index 0 to StringSplitter, giving the first
            // space-separated piece as that helper defines it.
            return StringSplitter.getSplitItem(getInsertDate(), " ", 0);
        }

        @Override
        public String _getTitle() {
            return getArticleName();
        }


        @Override
        public String _getCoverImageUrl() {
            String url = getArticleIcon();
            // Null or empty icons are returned unchanged. The scheme test is case-sensitive. The
            // path is appended to the download base with no separator added, so it must carry its
            // own leading slash.
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://services.lender.example/commonServices/webservice/hdfs/download" + url;
                }
            }
            return url;
        }

        @Override
        public String _getDesc() {
            return getArticleDesc();
        }

        @Override
        public String _getUrl() {
            String url = getShowUrl();

            if (!TextUtils.isEmpty(url)) {
                // Relative links get the web base, which ends in a slash; e.g. "news/1.html"
                // becomes that base followed by "news/1.html".
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://app.lender.example/LoanWeb/" + url;
                }
            }

            // Checked again because an empty showUrl skips the prefix above and must also skip the
            // parameters.
            if (!TextUtils.isEmpty(url)) {
                try {
                    // OkHttp returns null for text it cannot parse as an http or https URL; the
                    // link is then returned without any parameters.
                    HttpUrl httpUrl = HttpUrl.parse(url);
                    if (httpUrl != null) {
                        // addQueryParameter appends, so a link that already has an id keeps it and
                        // gains a second one.
                        HttpUrl.Builder builder = httpUrl.newBuilder()
                                .addQueryParameter("id", getId());
                        if (LoginManager.getInstance().isLoggedIn()) {
                            // Assumes the login result is a UserBean. Any other type throws here,
                            // and the catch below returns the link without id or custNo.
                            UserBean userBean = (UserBean) LoginManager.getInstance().getLoginResult();
                            builder.addQueryParameter("custNo", userBean.getCustno());
                        }
                        url = builder.build().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return url;
        }

        /**
         * Knowledge items are never reported as lost.
         */
        @Override
        public boolean _isLose() {
            return false;
        }
    }
}
