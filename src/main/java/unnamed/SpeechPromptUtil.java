package unnamed;

import java.util.Random;

/**
 * Voice prompts; each getter picks one of its phrases at random.
 */
public class SpeechPromptUtil {
    public static final Random random = new Random();

    public static final String[] COMMAND_PROMPTS = {"请说出您的指令", "您可以说导航去公司", "有什么可以帮您"};
    public static final String[] CANNOT_DO_PROMPTS = {"抱歉，这个我还不会", "暂时还不支持这个操作"};
    public static final String[] SLIPPERY_TIPS = {"路面湿滑，请减速慢行", "雨天路滑，注意安全"};
    public static final String[] GREETING_PROMPTS = {"我在", "你好，我在听"};
    public static final String[] RETRY_PROMPTS = {"没听清，请再说一遍", "请再说一次"};
    public static final String[] TIP_PROMPTS = {"您可以说：播放音乐", "您可以说：打电话给张三"};

    public static String pick(String[] prompts) {
        return prompts[random.nextInt(prompts.length)];
    }

    public static String getRandomCommandPrompt() {
        return pick(COMMAND_PROMPTS);
    }

    public static String getRandomCannotDoPrompt() {
        return pick(CANNOT_DO_PROMPTS);
    }

    public static String getRandomSlipperyTip() {
        return pick(SLIPPERY_TIPS);
    }

    public static String getRandomGreetingPrompt() {
        return pick(GREETING_PROMPTS);
    }

    public static String getRandomRetryPrompt() {
        return pick(RETRY_PROMPTS);
    }

    public static String getRandomTipPrompt() {
        return pick(TIP_PROMPTS);
    }
}
