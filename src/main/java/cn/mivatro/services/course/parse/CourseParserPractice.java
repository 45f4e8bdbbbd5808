/*
 * Turns a practice element into a list of QuestionDTO objects plus a SpeakDTO time, registering
 * the media paths it meets through addResourceDto. parse lets the base parser handle the element
 * first, then reads the element-level "minutimes" and "type" attributes. It builds one question
 * for each "exer" child and passes each child of that exer to firstChild in document order.
 * firstChild fills the title, the choices and the correct answers, and hands each element nested
 * under "blank" to secondChild, which appends sub-questions. Type-3 answer handling reads the
 * title that the "question" child set, so that child comes before "answer".
 */
package cn.mivatro.services.course.parse;

import android.text.TextUtils;

import cn.mivatro.services.course.dto.ChoiceitemModelsBean;
import cn.mivatro.services.course.dto.QuestionDTO;
import cn.mivatro.services.course.dto.SpeakDTO;
import cn.mivatro.services.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class CourseParserPractice extends BaseCourseParser {

    /**
     * Stays true unless "minutimes" is present; then it is true only when the value exceeds 1, so
     * "1" gives false and "3" gives true.
     */
    private boolean questionManyChance = true;
    private SpeakDTO speakDTO = new SpeakDTO();
    /**
     * Questions accumulate across calls to parse, and the getter hands out this same list object.
     */
    private List<QuestionDTO> tskQuestions = new ArrayList<>();
    /**
     * Element-level type code, used only for an exer that has no "type" of its own.
     */
    private String typeString;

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
    public void parse(Element element, ResourceModel... models) {
        super.parse(element, models);
        String minutimes = getAttribute(element, "minutimes");
        typeString = getAttribute(element,"type");
        if (!TextUtils.isEmpty(minutimes)) {
            // A non-numeric "minutimes" makes Integer.parseInt throw NumberFormatException before
            // any exer child is read.
            int second = Integer.parseInt(minutimes);
            questionManyChance = second > 1;
            speakDTO.setTime(second);
        }


        // Only "exer" children are handled; every other tag falls through the switch and is
        // ignored.
        for (Iterator i = element.elementIterator(); i.hasNext(); ) {
            Element element1 = (Element) i.next();
            String tag = element1.getName();
            String type = getAttribute(element1,"type");
            switch (tag) {
                case "exer":
                    QuestionDTO question = new QuestionDTO();
                    // The id is the zero-based position the question is about to take, because it
                    // is read before the add: the first exer gets 0 and the second gets 1.
                    question.setQuestionid(tskQuestions.size());
                    // Every question starts at a score of 2, and type 17 later splits this among
                    // its sub-questions.
                    question.setScore(2);
                    // The exer's own type wins; the element-level typeString is used only when
                    // that is empty, and an unrecognised code calls no setter at all.
                    if (TextUtils.isEmpty(type)){
                        if (!TextUtils.isEmpty(typeString)){
                            // Codes map as mc 1, mp 2, tf 4, ti 3, sa 5, dd 23, fb 17, the same
                            // table as the branch below.
                            switch (typeString){
                                case "mc":
                                    question.setType(1);
                                    break;
                                case "mp":
                                    question.setType(2);
                                    break;
                                case "tf":
                                    question.setType(4);
                                    break;
                                case "ti":
                                    question.setType(3);
                                    break;
                                case "sa":
                                    question.setType(5);
                                    break;
                                case "dd":
                                    question.setType(23);
                                    break;
                                case "fb":
                                    question.setType(17);
                                    break;
                            }
                        }
                    }else {
                        switch (type){
                            case "mc":
                                question.setType(1);
                                break;
                            case "mp":
                                question.setType(2);
                                break;
                            case "tf":
                                question.setType(4);
                                break;
                            case "ti":
                                question.setType(3);
                                break;
                            case "sa":
                                question.setType(5);
                                break;
                            case "dd":
                                question.setType(23);
                                break;
                            case "fb":
                                question.setType(17);
                                break;
                        }
                    }
                    // The question is added before its children are parsed, so firstChild fills in
                    // an object that is already in the list.
                    tskQuestions.add(question);
                    // 题目
                    for (Iterator j = element1.elementIterator(); j.hasNext(); ) {
                        Element element2 = (Element) j.next();
                        firstChild(element2, question);
                    }
                    break;
            }

        }
    }

    /**
     * Dispatches one child of an exer by tag name, and for answers also by the question's current
     * type, mutating the given question in place.
     */
    private void firstChild(Element element, QuestionDTO question) {
        String tag = element.getName();
        String text = element.getText();
        switch (tag) {
            case "question":
                String imagefile = this.getAttribute(element, "imagefile");
                String audiofile = this.getAttribute(element, "audiofile");
                // The image path takes precedence, so when both attributes are set only the image
                // becomes the link and only it is registered.
                if (!TextUtils.isEmpty(imagefile)) {
                    question.setLink(imagefile);
                    addResourceDto(StringUtil.replaceNull(imagefile));
                } else if (!TextUtils.isEmpty(audiofile)) {
                    addResourceDto(StringUtil.replaceNull(audiofile));
                    question.setLink(audiofile);
                }

                // 判断type
                if (question.getType() == 3) {
                    if (StringUtil.valid(text)) {
                        text = replaceLine(text);
                    }
                } else if (question.getType() == 17) {
                    if (StringUtil.valid(text)) {
                        text = replaceSelectLine(text);
                    }
                }

                question.setTitle(text);
                break;
            case "option":
                imagefile = this.getAttribute(element, "imagefile");
                audiofile = this.getAttribute(element, "audiofile");
                // A null choice list is replaced by a local new list here, but the add further
                // down goes through the question's getter.
                List<ChoiceitemModelsBean> choiceitemModelsBeans = question.getChoiceitemModels();
                if (choiceitemModelsBeans == null) {
                    choiceitemModelsBeans = new ArrayList<>();
                }
                ChoiceitemModelsBean choiceitemModelsBean = new ChoiceitemModelsBean();
                String link = null;
                // The link prefers an image that passes validUrl over audio; unlike "question",
                // both non-empty paths are still registered as resources.
                if (StringUtil.validUrl(imagefile)) {
                    link = imagefile;
                } else if (StringUtil.validUrl(audiofile)) {
                    link = audiofile;
                }
                choiceitemModelsBean.setLink(link);
                // The choice id is the zero-based count of choices taken before the add, so
                // choices are numbered 0, 1, 2 in document order.
                choiceitemModelsBean.setChoiceitemid(choiceitemModelsBeans.size());
                question.getChoiceitemModels().add(choiceitemModelsBean);
                if (!TextUtils.isEmpty(audiofile)){
                    addResourceDto(StringUtil.replaceNull(audiofile));
                }
                if (!TextUtils.isEmpty(imagefile)){
                    addResourceDto(StringUtil.replaceNull(imagefile));
                }
                choiceitemModelsBean.setTitle(text);
                break;
            case "options":
                List<ChoiceitemModelsBean> choiceitemModelsBeans2 = question.getChoiceitemModels();
                if (StringUtil.valid(text)) {
                    // The text is split on a literal pipe, so "A|B|C" yields three choices titled
                    // A, B and C; no choice id is set on these.
                    String[] splits = text.split("\\|");
                    for (String split : splits) {
                        ChoiceitemModelsBean choiceitemModelsBean2 = new ChoiceitemModelsBean();
                        choiceitemModelsBean2.setTitle(split);
                        choiceitemModelsBeans2.add(choiceitemModelsBean2);
                    }
                }
                break;
            case "answer":
                // How the answer text is read depends on the type already set from the exer or
                // element attribute.
                switch (question.getType()) {
                    case 1:
                        List<String> stringList = new ArrayList<>();
                        // The text is a 1-based option number: "2" picks
                        // optionNumberCharacters[1], and the new list replaces any earlier
                        // answers.
                        stringList.add(optionNumberCharacters[Integer.parseInt(text.trim()) - 1]);
                        question.setCorrectAnswerList(stringList);
                        break;
                    case 2:
                        // Comma-separated option numbers are appended one by one: "1, 3" adds the
                        // characters at indexes 0 and 2, and trim absorbs the spaces.
                        String[] splits = text.split(",");
                        for (String split : splits) {
                            question.getCorrectAnswerList().add(optionNumberCharacters[Integer.parseInt(split.trim()) - 1]);
                        }
                        break;
                    case 3:
                        int placeHolderCount;
                        // Pipes become "//", so "a|b" is stored as "a//b"; each type-3 answer
                        // element adds one entry.
                        text = text.replace("|", "//");
                        List<String> correctAnswers = question.getCorrectAnswerList();
                        String title = question.getTitle();
                        correctAnswers.add(text);

                        // The title changes only when it already ends with the placeholder; the
                        // first answer leaves it as is, and each later answer adds one more.
                        if (title.endsWith("<br/>(&nbsp;)")) {
                            StringBuilder titleBuilder = new StringBuilder(title);
                            placeHolderCount = correctAnswers.size();
                            // From the second answer on, one more "<br/>(&nbsp;)" placeholder is
                            // appended, so the title carries one blank per answer.
                            if (placeHolderCount > 1) {
                                titleBuilder.append("<br/>(&nbsp;)");
                            }

                            question.setTitle(titleBuilder.toString());
                        }
                        break;
                    case 17:
                        // Each answer adds one type-1 sub-question, and the fixed total of 2 is
                        // re-split over all sub-questions, counting any added from "blank"; with
                        // three of them each scores 2/3.
                        QuestionDTO subQuestion = new QuestionDTO();
                        subQuestion.setType(1);
                        List<QuestionDTO> questionDTOS = question.getSubQuestionModels();
                        questionDTOS.add(subQuestion);
                        float score = 2f / questionDTOS.size();
                        for (QuestionDTO questionDTO : questionDTOS) {
                            questionDTO.setScore(score);
                        }
                        List<String> stringList2 = new ArrayList<>();
                        // The sub-question's answer uses the same 1-based option number conversion
                        // as type 1.
                        stringList2.add(optionNumberCharacters[Integer.parseInt(text.trim()) - 1]);
                        subQuestion.setCorrectAnswerList(stringList2);
                        break;
                    default:
                        // All remaining types merge every answer into a single entry joined by
                        // ';', with ';' inside new text turned into spaces: a stored "a" plus
                        // "b;c" becomes "a;b c".
                        String correctAnswer = null;
                        if (question.getCorrectAnswerList().size() > 0) {
                            correctAnswer = question.getCorrectAnswerList().get(0);
                        }
                        StringBuffer sb;
                        if (correctAnswer == null) {
                            sb = new StringBuffer(text);
                        } else {
                            sb = new StringBuffer(correctAnswer);
                            // When the stored answer is empty, the new text is appended with no
                            // leading separator.
                            if ("".equals(sb.toString())) {
                                sb.append(text.replaceAll(";", " "));
                            } else {
                                sb.append(String.format(";%s", text.replaceAll(";", " ")));
                            }
                        }

                        // Clearing before the add keeps exactly one combined entry in the list.
                        question.getCorrectAnswerList().clear();
                        question.getCorrectAnswerList().add(sb.toString());
                        break;

                }
                break;
            case "blank":
                // Each element nested in "blank" goes to secondChild, and each adds its own
                // sub-question.
                for (Iterator k = element.elementIterator(); k.hasNext(); ) {
                    Element element2 = (Element) k.next();
                    secondChild(element2, question);
                }
                break;
        }
    }

    /**
     * Creates and appends a new sub-question for every element it receives, whatever its tag, so
     * an "options" and an "answer" element produce two separate sub-questions.
     */
    private void secondChild(Element element, QuestionDTO mainQuestion) {
        String tag = element.getName();
        String text = element.getText();
        QuestionDTO question = new QuestionDTO();
        mainQuestion.getSubQuestionModels().add(question);
        switch (tag) {
            case "options":
                List<ChoiceitemModelsBean> choiceitemModelsBeans = question.getChoiceitemModels();
                if (StringUtil.valid(text)) {
                    // Pipe-separated options get zero-based ids from the running list size: "x|y"
                    // yields ids 0 and 1.
                    String[] splits = text.split("\\|");
                    for (String split : splits) {
                        ChoiceitemModelsBean choiceitemModelsBean = new ChoiceitemModelsBean();
                        choiceitemModelsBean.setChoiceitemid(choiceitemModelsBeans.size());
                        choiceitemModelsBean.setTitle(split);
                        choiceitemModelsBeans.add(choiceitemModelsBean);
                    }
                }
                break;
            case "answer":
                List<String> stringList = new ArrayList<>();
                // A 1-based option number becomes the matching entry of optionNumberCharacters, so
                // "1" picks index 0.
                stringList.add(optionNumberCharacters[Integer.parseInt(text.trim()) - 1]);
                question.setCorrectAnswerList(stringList);
                break;
        }


    }
}
