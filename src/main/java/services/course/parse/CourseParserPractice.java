/*
 * Parses one practice page element into a list of QuestionDTO objects plus page-wide timing
 * settings. parse reads the page's minutimes and type attributes, then walks each exer child,
 * creating a question whose type code comes from the child's own type attribute or, failing that,
 * the page's. The question is appended to tskQuestions before its children are read, and
 * firstChild then fills it in place from question, option, options, answer and blank elements.
 * Children of a blank element are handed on to secondChild as sub-questions, and media paths found
 * along the way are passed to addResourceDto.
 */
package services.course.parse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

import services.course.dto.ChoiceitemModelsBean;
import services.course.dto.QuestionDTO;
import services.course.dto.SpeakDTO;
import services.utils.StringUtil;

/**
 * 练习页的解析类
 */
public class CourseParserPractice extends BaseCourseParser {
    /**
     * Stays true when minutimes is absent or empty; otherwise it is true only for a value above 1.
     */
    private boolean questionManyChance = true;                                                  // 是否允许多次选择
    /**
     * Receives the parsed minutimes value; left untouched when the attribute is empty.
     */
    private SpeakDTO speakDTO = new SpeakDTO();                                                 // 倒计时时间
    /**
     * Filled in document order; each question's id equals its index in this list.
     */
    private List<QuestionDTO> tskQuestions = new ArrayList<QuestionDTO>();                     // 该页的问题列表
    private String typeString;                                                                  // 页面的type属性(子节点未指定类型时使用)

    public boolean isQuestionManyChance() {
        return questionManyChance;
    }

    public SpeakDTO getSpeakDTO() {
        return speakDTO;
    }

    public String getTypeString() {
        return typeString;
    }

    public List<QuestionDTO> getTskQuestions() {
        return tskQuestions;
    }

    @Override
    public void parse(Element thisElement, ResourceModel... models) {
        super.parse(thisElement, models);

        // 时间
        String timeString = getAttribute(thisElement, "minutimes");
        // 问题类型
        typeString = getAttribute(thisElement, "type");
        // Example: minutimes="3" sets the time to 3 and allows more than one chance, while "1" or
        // "0" turns that off. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException and ends the parse.
        if (!TextUtils.isEmpty(timeString)) {
            int timeInt = Integer.parseInt(timeString);
            questionManyChance = (timeInt > 1);
            speakDTO.setTime(timeInt);
        }

        Iterator<?> it = thisElement.elementIterator();                                         // 获取第一层节点
        while (it.hasNext()) {
            QuestionDTO quesDTO;
            Element firstChild = (Element) it.next();
            String first_s_name = firstChild.getName();                                         // 子节点的name
            String type_s = getAttribute(firstChild, "type");                                   // 子节点的type属性

            // Only exer children produce questions; any other first-level element is skipped.
            switch (first_s_name) {
                case "exer":
                    quesDTO = new QuestionDTO();
                    // Read before the add below, so ids run 0, 1, 2 and match list positions.
                    quesDTO.setQuestionid(tskQuestions.size());                                 // QuestionDTO按顺序赋值有且一次
                    quesDTO.setScore(2f);                                                       // 默认给两分

                    // A type on the exer element overrides the page's type. Codes are mc 1, mp 2,
                    // ti 3, tf 4, sa 5, dd 23, fb 17; any other string leaves the type at whatever
                    // QuestionDTO starts with.
                    if (!TextUtils.isEmpty(type_s)) {
                        switch (type_s) {
                            case "mc":
                                quesDTO.setType(1);
                                break;
                            case "mp":
                                quesDTO.setType(2);
                                break;
                            case "tf":
                                quesDTO.setType(4);
                                break;
                            case "ti":
                                quesDTO.setType(3);
                                break;
                            case "sa":
                                quesDTO.setType(5);
                                break;
                            case "dd":
                                quesDTO.setType(23);
                                break;
                            case "fb":
                                quesDTO.setType(17);
                                break;
                        }
                    } else {
                        // 设置问题类型
                        if (!TextUtils.isEmpty(typeString)) {
                            // Same mapping as above, applied only when the exer element has no
                            // type of its own.
                            switch (typeString) {
                                case "mc":
                                    quesDTO.setType(1);
                                    break;
                                case "mp":
                                    quesDTO.setType(2);
                                    break;
                                case "tf":
                                    quesDTO.setType(4);
                                    break;
                                case "ti":
                                    quesDTO.setType(3);
                                    break;
                                case "sa":
                                    quesDTO.setType(5);
                                    break;
                                case "dd":
                                    quesDTO.setType(23);
                                    break;
                                case "fb":
                                    quesDTO.setType(17);
                                    break;
                            }
                        }
                    }
                    // Added before its children are parsed; firstChild fills in this same object,
                    // so the list entry sees every later change.
                    tskQuestions.add(quesDTO);

                    Iterator<?> itChild = firstChild.elementIterator();                         // 获取第二层节点
                    while (itChild.hasNext()) {
                        Element secondChild = (Element) itChild.next();
                        // Child order matters: the answer branch for type 3 reads the title, so a
                        // question element must come before its answer elements.
                        firstChild(secondChild, quesDTO);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 第二层节点解析——————————————————————————————————————————————————————————————————————————————
    private void firstChild(Element secondChild, QuestionDTO quesDTO) {
        // Dispatches on the element name; names not listed below are ignored.
        String second_s_name = secondChild.getName();
        String second_s_text = secondChild.getText();
        switch (second_s_name) {
            case "question": {                                                                  // 题目
                String second_s_imagefile = getAttribute(secondChild, "imagefile");
                String second_s_audiofile = getAttribute(secondChild, "audiofile");

                // An image path wins over an audio path for the link, and only the chosen one is
                // passed to addResourceDto.
                if (!TextUtils.isEmpty(second_s_imagefile)) {                                   // 图片加入list
                    quesDTO.setLink(second_s_imagefile);
                    addResourceDto(StringUtil.replaceNull(second_s_imagefile));
                } else if (!TextUtils.isEmpty(second_s_audiofile)) {                            // 音频加入list
                    addResourceDto(StringUtil.replaceNull(second_s_audiofile));
                    quesDTO.setLink(second_s_audiofile);
                }

                // The type is already set by parse, so fill-in titles (3) go through replaceLine
                // and select-blank titles (17) through replaceSelectLine; other types keep the raw
                // text.
                if (quesDTO.getType() == 3) {
                    if (StringUtil.valid(second_s_text)) {
                        second_s_text = replaceLine(second_s_text);
                    }
                } else if (quesDTO.getType() == 17) {
                    if (StringUtil.valid(second_s_text)) {
                        second_s_text = replaceSelectLine(second_s_text);
                    }
                }
                quesDTO.setTitle(second_s_text);
                break;
            }
            case "option": {                                                                    // 选项
                String second_s_imagefile = getAttribute(secondChild, "imagefile");
                String second_s_audiofile = getAttribute(secondChild, "audiofile");

                List<ChoiceitemModelsBean> choiceitemModels = quesDTO.getChoiceitemModels();
                if (choiceitemModels == null) {
                    choiceitemModels = new ArrayList<>();
                }

                ChoiceitemModelsBean itemModel = new ChoiceitemModelsBean();
                String resource;
                // The link prefers the image, then the audio, each only if StringUtil.validUrl
                // accepts it; with neither accepted it is null.
                if (StringUtil.validUrl(second_s_imagefile)) {                                  // 优先使用图片
                    resource = second_s_imagefile;
                } else if (StringUtil.validUrl(second_s_audiofile)) {                           // 其次使用音频
                    resource = second_s_audiofile;
                } else {
                    resource = null;
                }
                itemModel.setLink(resource);

                // Taken from the list size before adding, so options are numbered 0, 1, 2 in
                // document order.
                itemModel.setChoiceitemid(choiceitemModels.size());                             // ChoiceitemModelsBean按顺序赋值有且一次
                quesDTO.getChoiceitemModels().add(itemModel);

                // Both non-empty paths are passed on here, even one that validUrl rejected for the
                // link.
                if (!TextUtils.isEmpty(second_s_audiofile)) {
                    addResourceDto(StringUtil.replaceNull(second_s_audiofile));
                }
                if (!TextUtils.isEmpty(second_s_imagefile)) {
                    addResourceDto(StringUtil.replaceNull(second_s_imagefile));
                }

                itemModel.setTitle(second_s_text);
                break;
            }
            case "answer":                                                                      // 答案
                // Numeric answers are 1-based option numbers mapped through
                // optionNumberCharacters, so "0", a number past the end of that array, or
                // non-numeric text throws.
                switch (quesDTO.getType()) {
                    case 1: {                                                                   // 单选
                        ArrayList<String> correcAnswerList = new ArrayList<>();
                        // Example: text " 2 " trims to 2, gives index 1 and stores
                        // optionNumberCharacters[1] as the only correct answer, replacing any
                        // earlier list.
                        int selectedIndex = Integer.parseInt(second_s_text.trim()) - 1;
                        String optionCharacter = optionNumberCharacters[selectedIndex];
                        correcAnswerList.add(optionCharacter);
                        quesDTO.setCorrectAnswerList(correcAnswerList);
                        break;
                    }
                    case 2: {                                                                   // 多选
                        // Example: "1, 3" adds optionNumberCharacters[0] and [2]; each answer
                        // element appends to the existing list rather than replacing it.
                        String[] split = second_s_text.split(",");
                        for (String s : split) {
                            int x = Integer.parseInt(s.trim()) - 1;
                            quesDTO.getCorrectAnswerList().add(optionNumberCharacters[x]);
                        }
                        break;
                    }
                    case 3: {                                                                   // 每个输入框一个答案
                        StringBuilder ss;
                        // Each answer element adds one entry, one per input box, with any "|" in
                        // its text turned into "//".
                        String str = second_s_text.replace("|", "//");                          // 对于"|"的处理
                        List<String> correctAnswerList = quesDTO.getCorrectAnswerList();
                        String title = quesDTO.getTitle();
                        correctAnswerList.add(str);

                        // When the title ends in the line-break blank marker, every answer after
                        // the first appends another marker, so two answers give two blanks.
                        if (title.endsWith("<br/>(&nbsp;)")) {
                            ss = new StringBuilder(title);
                            if (correctAnswerList.size() > 1) {
                                ss.append("<br/>(&nbsp;)");
                            }
                            quesDTO.setTitle(ss.toString());
                        }
                        break;
                    }
                    case 17: {                                                                  // 每个答案作为一道单选子题
                        // Each answer element creates one single-choice sub-question.
                        QuestionDTO subQuestion = new QuestionDTO();
                        subQuestion.setType(1);
                        List<QuestionDTO> subQuestionModels = quesDTO.getSubQuestionModels();
                        subQuestionModels.add(subQuestion);
                        // 两分平均分给所有子题
                        float subScore = 2f / subQuestionModels.size();
                        for (QuestionDTO sub : subQuestionModels) {
                            sub.setScore(subScore);
                        }
                        ArrayList<String> list = new ArrayList<>();
                        list.add(optionNumberCharacters[Integer.parseInt(second_s_text.trim()) - 1]);
                        subQuestion.setCorrectAnswerList(list);
                        break;
                    }
                    default: {                                                                  // 其他题型：多个答案以分号拼接
                        // Keeps a single list entry holding all answers joined by ";". Example:
                        // "apple" then "pear;plum" yields "apple;pear plum"; semicolons inside
                        // later answers become spaces, leaving ";" only between answers, while the
                        // first answer is stored as is.
                        String previous = null;
                        if (quesDTO.getCorrectAnswerList().size() > 0) {
                            previous = quesDTO.getCorrectAnswerList().get(0);
                        }

                        StringBuffer ss;
                        if (previous == null) {
                            ss = new StringBuffer(second_s_text);
                        } else {
                            ss = new StringBuffer(previous);
                            // An empty earlier entry gets no leading ";".
                            if ("".equals(ss.toString())) {
                                ss.append(second_s_text.replaceAll(";", " "));
                            } else {
                                ss.append(String.format(";%s", second_s_text.replaceAll(";", " ")));
                            }
                        }
                        // Clearing before adding keeps the list at exactly one element.
                        quesDTO.getCorrectAnswerList().clear();
                        quesDTO.getCorrectAnswerList().add(ss.toString());
                        break;
                    }
                }
                break;
            case "blank": {                                                                     // 子题
                // Each child of blank is handed to secondChild, which attaches it to this question
                // as a sub-question.
                Iterator<?> it = secondChild.elementIterator();
                while (it.hasNext()) {
                    Element tk2 = (Element) it.next();
                    secondChild(tk2, quesDTO);
                }
                break;
            }
            case "options": {                                                                   // 选项
                List<ChoiceitemModelsBean> choiceModelses = quesDTO.getChoiceitemModels();
                if (StringUtil.valid(second_s_text)) {
                    // String.split takes a regex, so "|" is escaped. Example: "yes|no" adds two
                    // choices titled yes and no, after any already present.
                    String[] strings = second_s_text.split("\\|");
                    for (String s : strings) {
                        ChoiceitemModelsBean choiceModel = new ChoiceitemModelsBean();
                        choiceModel.setTitle(s);
                        choiceModelses.add(choiceModel);
                    }
                }
                break;
            }
        }
    }

    // 第三层节点解析——————————————————————————————————————————————————————————————————————————————
    private void secondChild(Element tk2, QuestionDTO questionDto) {
        String name = tk2.getName();
        String text = tk2.getText();

        // A new sub-question is attached for every third-level element, whatever its name, before
        // the name is checked.
        QuestionDTO questionDto2 = new QuestionDTO();
        questionDto.getSubQuestionModels().add(questionDto2);

        switch (name) {
            case "options":
                List<ChoiceitemModelsBean> choiceModelses2 = questionDto2.getChoiceitemModels();                  // 单选/多选
                if (StringUtil.valid(text)) {
                    // Choices are numbered from the list size, so "A|B|C" gives ids 0, 1, 2.
                    String[] strings = text.split("\\|");
                    for (String s : strings) {
                        ChoiceitemModelsBean choiceModel2 = new ChoiceitemModelsBean();
                        choiceModel2.setChoiceitemid(choiceModelses2.size());                           // ChoiceitemModelsBean按顺序赋值有且一次
                        choiceModel2.setTitle(s);
                        choiceModelses2.add(choiceModel2);
                    }
                }
                break;
            case "answer":
                ArrayList<String> list = new ArrayList<>();
                // The answer is a 1-based option number: "2" stores optionNumberCharacters[1].
                list.add(optionNumberCharacters[Integer.parseInt(text.trim()) - 1]);
                questionDto2.setCorrectAnswerList(list);
                break;
        }
    }
}
