package cn.lorrolor.manager.inf.outer;

import cn.lorrolor.conversation.restful.templateid.TemplateIdInfo;

import java.util.List;

/** Given the site's settings (service desks). */
public interface LorrolorGetTemplateIdsCallbak {
    /**
     * Each entry describes one setting a chat can be opened with.
     */
    void onGetTemplateIdInfos(List<TemplateIdInfo> templateIdInfos);
}
