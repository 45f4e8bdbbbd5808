package cn.lorrolor.conversation.restful.templateid;

/** A setting (service desk) of the site. */
public class TemplateIdInfo {
    /**
     * Filled from templateid and templatename. A field the desk left out is "".
     */
    public String templateId;
    public String templateName;
}
