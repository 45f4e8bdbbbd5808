/*
 * Glossary entry (course id, word and meaning) stored in table f_course_glossary_tab through the
 * UserDbModel base, plus a parser that builds entries from XML. parseContent walks the root
 * element's children, turns each glossary element into one entry tagged with the given course id,
 * and returns the list without saving anything.
 */
package cn.mivatro.services.course.dto;

import cn.fenriria.xutils.db.annotation.Id;
import cn.fenriria.xutils.db.annotation.Table;
import cn.mivatro.services.table.UserDbModel;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

@Table(name = "f_course_glossary_tab")
public class Glossary extends UserDbModel implements Serializable, Cloneable {

    @Id(column = "_id")
    private int _id;

    private String courseId;
    /**
     * 词
     */
    private String mName;
    /**
     * 内容
     */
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
        this.mName = name;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * Any exception is printed and swallowed, so a document that fails to parse returns an empty
     * list instead of throwing, and an error partway through returns the entries added so far.
     * Elements under the root other than glossary are skipped.
     */
    public static ArrayList<Glossary> parseContent(String content, String courseId) {
        ArrayList<Glossary> result = new ArrayList<>();

        try {
            SAXReader reader = new SAXReader();
            // external entities resolve to nothing
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            Document doc = reader.read(new StringReader(content));

            Element root = doc.getRootElement();
            Iterator<?> itemIter = root.elementIterator();
            while (itemIter.hasNext()) {
                Element itemElem = (Element) itemIter.next();
                switch (itemElem.getName()) {
                    case "glossary": {
                        Glossary glossary = new Glossary();
                        glossary.setCourseId(courseId);
                        Iterator<?> propertyIter = itemElem.elementIterator();
                        // Only word and meaning children are read and other tags are ignored; a
                        // repeated tag overwrites the earlier value, and an entry with neither is
                        // still added with null name and content.
                        while (propertyIter.hasNext()) {
                            Element propertyElem = (Element) propertyIter.next();
                            String tag = propertyElem.getName();
                            String val = propertyElem.getText();

                            switch (tag) {
                                case "word":
                                    glossary.setName(val);
                                    break;
                                case "meaning":
                                    glossary.setContent(val);
                                    break;
                                default:
                                    break;
                            }
                        }
                        result.add(glossary);
                        break;
                        }
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
