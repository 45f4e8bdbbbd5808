/*
 * Parses a role-play page element into two speaking roles and one PageRoleResourceListBean per
 * dialog child. parse first reads the page-wide full video, starter image and both speakers' names
 * and pictures, then walks the dialog elements, filling each bean from its blank text, transcript,
 * time limit, video and speaker children. Speaker numbers become 0-based ids, and a speakername
 * that matches a role's name copies the current dialog's id onto that role. Picture and video
 * paths are passed to addResourceDto.
 */
package services.course.parse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

import services.course.dto.PageRoleListBean;
import services.course.dto.PageRoleResourceListBean;
import services.utils.ParserUtil;
import services.utils.StringUtil;

/**
 * 模拟练习页解析类
 */

public class CourseParserRolePlay extends BaseCourseParser {
    private List<PageRoleListBean> pageRoleList = new ArrayList<>();
    private List<PageRoleResourceListBean> pageRoleResourceList = new ArrayList<>();
    private String completeVideoImage;
    private String completeVideo;

    public String getCompleteVideoImage() {
        return completeVideoImage;
    }

    public String getCompleteVideo() {
        return completeVideo;
    }

    public List<PageRoleListBean> getPageRoleList() {
        return pageRoleList;
    }

    public List<PageRoleResourceListBean> getPageRoleResourceList() {
        return pageRoleResourceList;
    }

    @Override
    public void parse(Element thisElement, ResourceModel... models) {
        super.parse(thisElement, models);

        completeVideoImage = StringUtil.replaceNull(getAttribute(thisElement, "starterImage"));
        completeVideo = StringUtil.replaceNull(getAttribute(thisElement, "fullVideofile"));

        PageRoleListBean pageRoleListBean1;
        PageRoleListBean pageRoleListBean2;

        // 角色名字和头像
        String speaker1Name = getAttribute(thisElement, "speaker1Name");
        String speaker2Name = getAttribute(thisElement, "speaker2Name");
        String speaker1Picture = getAttribute(thisElement, "speaker1Picture");
        String speaker2Picture = getAttribute(thisElement, "speaker2Picture");
        // Spaces in picture paths are encoded as %20, so "my pic.png" becomes "my%20pic.png"; a
        // null path is left as it is.
        if (speaker1Picture != null && speaker1Picture.contains(" ")) {
            speaker1Picture = speaker1Picture.replace(" ", "%20");
        }
        if (speaker2Picture != null && speaker2Picture.contains(" ")) {
            speaker2Picture = speaker2Picture.replace(" ", "%20");
        }

        // Both roles are always created, in speaker order, even when the attributes are absent, so
        // pageRoleList holds two entries before any dialog is read.
        pageRoleListBean1 = new PageRoleListBean();
        pageRoleListBean2 = new PageRoleListBean();
        pageRoleListBean1.setName(speaker1Name);
        pageRoleListBean1.setPartrait(speaker1Picture);
        pageRoleList.add(pageRoleListBean1);
        pageRoleListBean2.setName(speaker2Name);
        pageRoleListBean2.setPartrait(speaker2Picture);
        pageRoleList.add(pageRoleListBean2);

        addResourceDto(speaker1Picture);
        addResourceDto(speaker2Picture);

        // 数据获取
        Iterator<?> it = thisElement.elementIterator();                                                 // 获取第一层节点
        while (it.hasNext()) {
            PageRoleResourceListBean resourceModel;
            Element one = (Element) it.next();
            String name = one.getName();

            switch (name) {
                case "dialog":
                    resourceModel = new PageRoleResourceListBean();
                    // Index taken before the add, so dialogs are numbered 0, 1, 2 in document
                    // order.
                    resourceModel.setRoleindex(pageRoleResourceList.size());
                    pageRoleResourceList.add(resourceModel);

                    Iterator<?> dialogT = one.elementIterator();                                        // 获取第二层节点
                    while (dialogT.hasNext()) {
                        Element two = (Element) dialogT.next();
                        String name2 = two.getName();
                        String text2 = two.getText();

                        switch (name2) {
                            // Both variants set the same field; if a dialog has both, the later
                            // one wins.
                            case "noblanks":
                            case "withblanks":
                                String transcriptWithBlank = ParserUtil.getElementText(two);
                                resourceModel.setParttitle(transcriptWithBlank);
                                break;

                            case "transcript":
                                String transcript = ParserUtil.getElementText(two);
                                transcript = cleanTranscriptCharacters(transcript).trim();
                                resourceModel.setFulltitle(transcript);
                                break;

                            case "seconds":
                                // Stored one less than given: "10" seconds gives 9. Non-numeric
                                // text throws NumberFormatException.
                                resourceModel.setMaxtime(Integer.valueOf(text2) - 1);
                                break;

                            case "videofile":
                                String videofile = clearnMediaPath(text2);
                                if (videofile != null && videofile.contains(" ")) {
                                    videofile = videofile.replace(" ", "%20");
                                }
                                resourceModel.setParturl(videofile);
                                // Passed on only when the cleaned path is not blank.
                                if (videofile != null && !"".equals(videofile.trim())) {
                                    addResourceDto(StringUtil.replaceNull(videofile));
                                }
                                break;

                            case "speakername":
                                // Uses the dialog's id as set by speakernum, so speakernum must
                                // come before speakername inside the dialog for the role to get
                                // that id. Each role is checked on its own, so a name matching
                                // both roles sets both.
                                if (pageRoleList.size() > 0 && pageRoleList.get(0).getName().equals(text2)) {
                                    pageRoleList.get(0).setId(resourceModel.getId());
                                    pageRoleList.get(0).setRelationid(resourceModel.getId());
                                }
                                if (pageRoleList.size() > 1 && pageRoleList.get(1).getName().equals(text2)) {
                                    pageRoleList.get(1).setId(resourceModel.getId());
                                    pageRoleList.get(1).setRelationid(resourceModel.getId());
                                }
                                break;

                            case "speakernum":
                                // Speaker numbers are 1-based in the document: "2" gives an id,
                                // role id and relation id of 1.
                                resourceModel.setId(Integer.valueOf(text2) - 1);
                                resourceModel.setRoleid(Integer.valueOf(text2) - 1);
                                resourceModel.setRelationid(Integer.valueOf(text2) - 1);
                                break;
                        }
                    }
                    break;
            }
        }
    }
}
