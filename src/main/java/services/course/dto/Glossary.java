/*
 * Parses a glossary XML string into Glossary entries, each holding a term, its meaning and the
 * course id it was parsed for. The annotations map these entries to a local database table.
 * parseContent builds the entries from XML, and the accessors just read and write the three
 * values.
 */
package services.course.dto;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import services.table.UserDbModel;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

/**
 * 词汇表类
 */
@Table(name = "f_course_glossary_tab")
public class Glossary extends UserDbModel implements Serializable, Cloneable {
    @Id(column = "_id")
    private int _id;

    // 本地字段
    private String courseId;

    private String mName;
    private String mContent;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * Walks the root's direct children and builds one Glossary for each child named glossary. The
     * text of its word child becomes the name and the text of its meaning child becomes the
     * content. Other elements are ignored, and a later word or meaning overwrites an earlier one.
     * Example: <root><glossary><word>a</word><meaning>b</meaning></glossary></root> yields one
     * entry named a with content b. Any exception, including malformed XML or a null string, is
     * caught and printed, and the list is returned empty because the document is read in full
     * before iteration.
     */
    public static ArrayList<Glossary> parseContent(String noteXMLContent, String courseId) {
        ArrayList<Glossary> glossarryList = new ArrayList<>();
        try {
            SAXReader reader = new SAXReader();
            // external entities and DTDs resolve to empty input
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Document document = reader.read(new StringReader(noteXMLContent));
            Element root = document.getRootElement();
            for (Iterator<Element> iteratorRoot = root.elementIterator(); iteratorRoot.hasNext(); ) {
                Element elementRoot = iteratorRoot.next();
                switch (elementRoot.getName()) {
                    case "glossary":
                        Glossary glossary = new Glossary();
                        glossary.setCourseId(courseId);
                        for (Iterator<Element> iteratorName = elementRoot.elementIterator(); iteratorName.hasNext(); ) {
                            Element element = iteratorName.next();
                            String elementName = element.getName();
                            String elementText = element.getText();
                            switch (elementName) {
                                case "word":
                                    glossary.setName(elementText);
                                    break;
                                case "meaning":
                                    glossary.setContent(elementText);
                                    break;
                                default:
                            }
                        }
                        glossarryList.add(glossary);
                        break;
                    default:
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return glossarryList;
    }
}
