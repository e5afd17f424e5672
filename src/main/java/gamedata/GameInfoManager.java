/*
 * What the game reports of itself (names and level), as the game stores it on the device.
 */
package gamedata;

import com.common.common.UserAppHelper;
import com.common.common.utils.SharedPreferencesUtil;

public class GameInfoManager {
    private static GameInfoManager instance;

    public static GameInfoManager getInstance() {
        if (instance == null) {
            instance = new GameInfoManager();
        }
        return instance;
    }

    private String get(String key) {
        return SharedPreferencesUtil.getInstance().getString(UserAppHelper.curApp(), key, "");
    }

    public String getMainGameName() {
        return get("main_game_name");
    }

    public String getGameName() {
        return get("game_name");
    }

    public String getModelName() {
        return get("model_name");
    }

    public String getModelLevel() {
        return get("model_level");
    }
}
