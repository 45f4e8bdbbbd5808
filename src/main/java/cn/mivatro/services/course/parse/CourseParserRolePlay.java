/*
 * Turns a role-play element into two speaker roles and one dialog entry for each "dialog" child.
 * parse lets the base parser run, then reads the full video, its starter image and both speakers'
 * names and pictures from attributes. It always creates exactly two PageRoleListBean objects, then
 * walks each dialog's children to fill a PageRoleResourceListBean. A dialog's speaker number is
 * copied onto whichever role has the same name, and picture and dialog video paths are registered
 * through addResourceDto.
 */
package cn.mivatro.services.course.parse;

import cn.mivatro.services.course.dto.PageRoleListBean;
import cn.mivatro.services.course.dto.PageRoleResourceListBean;
import cn.mivatro.services.utils.ParserUtil;
import cn.mivatro.services.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class CourseParserRolePlay extends BaseCourseParser {

    private String completeVideoImage;
    private String completeVideo;

    /**
     * Both lists accumulate across calls to parse, and their getters hand out these same list
     * objects.
     */
    private List<PageRoleListBean> pageRoleList = new ArrayList<>();
    private List<PageRoleResourceListBean> pageRoleResourceList = new ArrayList<>();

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
    public void parse(Element element, ResourceModel... models) {
        super.parse(element, models);
        // StringUtil.replaceNull is applied to these two values, while the speaker values below
        // are used as getAttribute returns them.
        completeVideoImage = StringUtil.replaceNull(getAttribute(element, "starterImage"));
        completeVideo = StringUtil.replaceNull(getAttribute(element, "fullVideofile"));
        String speaker1Name = getAttribute(element, "speaker1Name");
        String speaker2Name = getAttribute(element, "speaker2Name");
        String speaker1Picture = getAttribute(element, "speaker1Picture");
        String speaker2Picture = getAttribute(element, "speaker2Picture");
        // Spaces are encoded as %20 only in picture and dialog video paths; the full video path
        // keeps its spaces.
        if (speaker1Picture != null && speaker1Picture.contains(" "))
            speaker1Picture = speaker1Picture.replace(" ", "%20");
        if (speaker2Picture != null && speaker2Picture.contains(" "))
            speaker2Picture = speaker2Picture.replace(" ", "%20");

        PageRoleListBean speaker1 = new PageRoleListBean();
        PageRoleListBean speaker2 = new PageRoleListBean();

        speaker1.setName(speaker1Name);
        speaker1.setPartrait(speaker1Picture);
        this.pageRoleList.add(speaker1);

        speaker2.setName(speaker2Name);
        speaker2.setPartrait(speaker2Picture);
        this.pageRoleList.add(speaker2);
        addResourceDto(speaker1Picture);
        addResourceDto(speaker2Picture);

        // 解析Dialog
        for (Iterator i = element.elementIterator(); i.hasNext(); ) {
            Element element1 = (Element) i.next();
            String tag = element1.getName();

            switch (tag) {
                case "dialog":
                    PageRoleResourceListBean pageRole = new PageRoleResourceListBean();
                    // The roleindex is the dialog's zero-based position, read before the add.
                    pageRole.setRoleindex(this.pageRoleResourceList.size());
                    this.pageRoleResourceList.add(pageRole);
                    for (Iterator j = element1.elementIterator(); j.hasNext(); ) {
                        Element element2 = (Element) j.next();
                        String tag2 = element2.getName();
                        String text2 = element2.getText();
                        String trans;
                        switch (tag2) {
                            case "speakernum":
                                // The speaker number is 1-based in the document and stored
                                // 0-based: "2" becomes 1; Integer.valueOf throws on non-numeric
                                // text.
                                pageRole.setId(Integer.valueOf(text2) - 1);
                                pageRole.setRoleid(Integer.valueOf(text2) - 1);
                                pageRole.setRelationid(Integer.valueOf(text2) - 1);
                                break;
                            case "speakername":
                                // The role's id comes from pageRole.getId(), which "speakernum"
                                // sets, so a dialog's speakernum comes before its speakername; a
                                // name matching both roles updates both.
                                if (pageRoleList.size() > 0 && pageRoleList.get(0).getName().equals(text2)) {
                                    pageRoleList.get(0).setId(pageRole.getId());
                                    pageRoleList.get(0).setRelationid(pageRole.getId());
                                }
                                if (pageRoleList.size() > 1 && pageRoleList.get(1).getName().equals(text2)) {
                                    pageRoleList.get(1).setId(pageRole.getId());
                                    pageRoleList.get(1).setRelationid(pageRole.getId());
                                }
                                break;
                            case "videofile":
                                // The path is cleaned and space-encoded, then registered only when
                                // it is non-blank after trimming.
                                trans = this.clearnMediaPath(text2);
                                if (trans != null && trans.contains(" ")) {
                                    trans = trans.replace(" ", "%20");
                                }
                                pageRole.setParturl(trans);
                                if (trans != null && !"".equals(trans.trim())) {
                                    addResourceDto(StringUtil.replaceNull(trans));
                                }
                                break;
                            case "noblanks":
                            // Both tags set the same field, so whichever comes later in the dialog
                            // wins.
                            case "withblanks":
                                pageRole.setParttitle(ParserUtil.getElementText(element2));
                                break;
                            case "transcript":
                                trans = ParserUtil.getElementText(element2);
                                trans = this.cleanTranscriptCharacters(trans).trim();
                                pageRole.setFulltitle(trans);
                                break;
                            case "seconds":
                                // The stored max time is one less than the given seconds: "10"
                                // becomes 9.
                                pageRole.setMaxtime(Integer.valueOf(text2) - 1);
                                break;
                        }
                    }
                    break;
            }
        }

    }
}
