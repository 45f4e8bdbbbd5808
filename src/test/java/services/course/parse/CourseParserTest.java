/*
 * Feeds XML page content through PageComponents.parseContent() and checks what the parsers make of
 * it. Practice pages yield QuestionDTOs with types, answer letters and blank markers. Role-play
 * pages yield speakers and dialog resources. Each test builds its page through parse(), and runs
 * with an account put in the session by setUp and cleared by tearDown.
 */
package services.course.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.core.Account;
import services.core.Session;
import services.course.dto.PageComponents;
import services.course.dto.PageRoleResourceListBean;
import services.course.dto.QuestionDTO;

/**
 * The page parsers' rules: question types and their answers, blanks, role-play dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseParserTest {

    /**
     * Puts an account with user id 803 in the session before each test.
     */
    @Before
    public void setUp() {
        Account account = new Account();
        account.setUserID(803);
        account.setLoginName("user803");
        Session.session().setAccount(account);
    }

    @After
    public void tearDown() {
        // Sets the account back to null, so a later test does not see user 803.
        Session.session().setAccount(null);
    }

    /**
     * Content and a ResourceModel for course 9001 are both set before parseContent() is called.
     */
    private static PageComponents parse(String xml) {
        PageComponents component = new PageComponents();
        component.setContent(xml);
        ResourceModel model = new ResourceModel();
        model.courseId = 9001;
        component.setResourceModel(model);
        component.parseContent();
        return component;
    }

    @Test
    public void practiceQuestionsGetTheirTypeAnswerLettersAndBlanks() {
        // A page of type mc with three exercises: one of type mp, one of type ti, and one with no
        // type attribute.
        PageComponents page = parse("<practice type=\"mc\" minutimes=\"1\">"
                + "<exer type=\"mp\"><question>Which are colours?</question><option>red</option>"
                + "<option>run</option><option>blue</option><answer>1, 3</answer></exer>"
                + "<exer type=\"ti\"><question>The sun is _____.</question><answer>yellow|gold</answer></exer>"
                + "<exer><question>Grass is green.</question><option>yes</option><option>no</option>"
                + "<answer>1</answer></exer></practice>");
        assertEquals(PageComponents.PAGE_COMPONENTS_TYPE_PRACTICE, page.getType());
        // With minutimes="1" the page is expected not to allow many chances.
        assertFalse(page.isQuestionManyChance());
        QuestionDTO multiple = page.getQuestionDTOList().get(0);
        // Type mp becomes 2, and the answer "1, 3" maps 1-based positions to letters: 1 becomes A
        // and 3 becomes C, with the space after the comma dropped.
        assertEquals(2, multiple.getType());
        assertEquals(Arrays.asList("A", "C"), multiple.getCorrectAnswerList());
        QuestionDTO blank = page.getQuestionDTOList().get(1);
        assertEquals(3, blank.getType());
        // The run of underscores becomes "(&nbsp;)" in the title, and the answer alternatives
        // split by | are joined again with //.
        assertEquals("The sun is (&nbsp;).", blank.getTitle());
        assertEquals(Arrays.asList("yellow//gold"), blank.getCorrectAnswerList());
        // No type of its own: the page's type (single choice) counts.
        QuestionDTO single = page.getQuestionDTOList().get(2);
        assertEquals(1, single.getType());
        assertEquals(Arrays.asList("A"), single.getCorrectAnswerList());
        // Choice item ids match their 0-based position: the second option, "no", has id 1.
        assertEquals(1, single.getChoiceitemModels().get(1).getChoiceitemid());
    }

    @Test
    public void rolePlayDialogsGetTheirSpeakerTimeAndVideo() {
        PageComponents page = parse("<roleplay speaker1Name=\"Ann\" speaker2Name=\"Ben\""
                + " speaker1Picture=\"http://example.invalid/ann face.png\" fullVideofile=\"whole.mp4\">"
                + "<dialog><speakernum>2</speakernum><speakername>Ben</speakername><seconds>10</seconds>"
                + "<videofile>media\\video\\part one.mp4</videofile><transcript>\n\tHello, Ann.\t\n</transcript></dialog>"
                + "<dialog><speakernum>1</speakernum><speakername>Ann</speakername><seconds>5</seconds></dialog>"
                + "</roleplay>");
        assertEquals(PageComponents.PAGE_COMPONENTS_TYPE_ROLE_PLAY, page.getType());
        assertEquals("whole.mp4", page.getCompleteVideo());
        // The space in the picture URL is percent-encoded as %20.
        assertEquals("http://example.invalid/ann%20face.png", page.getPageRoleList().get(0).getPartrait());
        // Ben speaks the first dialog (speaker 2 → id 1), Ann the second (speaker 1 → id 0).
        assertEquals(1, page.getPageRoleList().get(1).getId());
        assertEquals(0, page.getPageRoleList().get(0).getId());
        PageRoleResourceListBean first = page.getPageRoleResourceList().get(0);
        assertEquals(0, first.getRoleindex());
        // A seconds value of 10 yields a max time of 9, one less than the given value.
        assertEquals(9, first.getMaxtime());
        // Only the file name after the last backslash is kept, with its space encoded.
        assertEquals("part%20one.mp4", first.getParturl());
        // The newline and tabs around the transcript are trimmed away.
        assertEquals("Hello, Ann.", first.getFulltitle());
        // Role indexes follow dialog order here: 0 for Ben's dialog and 1 for Ann's. This differs
        // from the role ids, where Ben is 1 and Ann is 0.
        assertTrue(page.getPageRoleResourceList().get(1).getRoleindex() == 1);
    }
}
