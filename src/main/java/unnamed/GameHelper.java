/*
 * Holds static game-wide state and helpers. It covers background music and a sound-effect pool
 * whose volumes follow one shared volume value, and keyboard and best-time records kept in
 * Preferences as comma-separated strings. It also has star and score formulas indexed by level, a
 * name dialog, a server time request and the lazily built Firebase remote config. stopMusic and
 * releaseSoundPool drop the players, so later sound calls do nothing until startBgMusic or
 * loadSounds rebuilds them.
 */
package unnamed;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.obdaren.ws.activity.BaseActivity;
import com.obdaren.ws.application.AndApp;
import com.obdaren.ws.dataclass.DataClass;
import com.obdaren.ws.dataclass.bean.Cell;
import com.obdaren.ws.dataclass.bean.Path;
import com.obdaren.ws.view.WordView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.rumtel.word.search.puzzle.children.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameHelper {

    /**
     * Null until fetchRemoteConfig first runs; ConfigFetchListener reads update_info from it once
     * a fetch completes.
     */
    public static FirebaseRemoteConfig remoteConfig;

    public static FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public static float volume;
    public static MediaPlayer musicPlayer;
    /**
     * Holds the loaded effects; soundIdMap maps each raw resource id to its id in this pool.
     */
    public static SoundPool soundPool;

    public static final int[] soundResIds = new int[] {
            R.raw.common_btn,
            R.raw.count_time,
            R.raw.passed,
            R.raw.game_over,
            R.raw.get_score,
            R.raw.move_a_word,
            R.raw.up_success,
            R.raw.user_prop,
            R.raw.word_down,
            R.raw.setting_switch,
            R.raw.up_fail,
    };

    public static Map<Integer, Integer> soundIdMap = new HashMap<>();

    /**
     * Hears the state of the menu ad; prepare sets it for the menu's handler.
     */
    public static AdManager.AdStateListener adListener;

    /**
     * The volume keys drive the music stream while the activity is in front, and the volume is
     * read.
     */
    public static void init(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        updateVolume();
    }

    /**
     * Gets the activity's menu ad ready: the listener is the one its showing tells its state.
     */
    public static void prepare(Activity activity, MenuAdListener listener) {
        adListener = listener;
    }

    public static void updateVolume() {
        volume = AnimUtil.getVolume();
        if (musicPlayer != null) {
            // The music channels get a third of the shared volume, so 0.9 plays at 0.3 on both
            // sides.
            musicPlayer.setVolume(volume / 3, volume / 3);
        }
    }

    public static void startBgMusic() {
        // Each call builds a new looping player; the prepared callback defers to the
        // background-music preference, and updateVolume applies the current level.
        musicPlayer = MediaPlayer.create(AndApp.getInstance(), R.raw.music_bg);
        musicPlayer.setLooping(true);
        musicPlayer.setOnPreparedListener(mp -> playBgMusicIfEnabled());
        updateVolume();
    }

    /**
     * Each loaded sound is recorded under its R.raw id, so playSound callers pass resource ids
     * rather than pool ids.
     */
    public static void loadSounds() {
        // maxStreams 可以指定的最大同时播放的数量
        soundPool = new SoundPool(soundResIds.length, AudioManager.STREAM_MUSIC, 0);

        for (int resId : soundResIds) {
            // 获取声音文件的id  优先级为1
            int id = soundPool.load(AndApp.getInstance(), resId, 1);
            // 添加到id集合
            soundIdMap.put(resId, id);
        }
    }

    public static void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    public static void playBgMusicIfEnabled() {
        // The preference defaults to on; turning it off pauses rather than stops the player.
        if (Preferences.get("key_sound_bg", true)) {
            if (musicPlayer != null) {
                musicPlayer.start();
            }
        } else {
            pauseMusic();
        }
    }

    public static void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.stop();
            // Releasing frees the player, and clearing the field turns later pause, volume and
            // play calls into no-ops until startBgMusic runs again.
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    public static void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public static void playSound(int resId, boolean force, float rate) {
        // Effects are skipped when the effect preference is off, unless force is set.
        if (!Preferences.get("key_sound_effect", true)
                && !force) {
            return;
        }

        // The volume is capped at 1: volume 0.8 at rate 1.5 gives 1.2, which is played as 1.
        float vol = volume * rate > 1 ? 1 : volume * rate;

        if (StringUtils.isEmpty(soundIdMap.get(resId))) {
            return;
        }

        int soundId = soundIdMap.get(resId);

        // 调节音量 播放优先级为0
        if (null != soundPool && soundId > 0) {
            soundPool.play(soundId, vol, vol, 0, 0, 1f);
        }
    }

    public static void playSound(int resId, float rate) {
        playSound(resId, false, rate);
    }

    /**
     * get random int, range: [0, bound)
     * @param bound 范围边界
     * @return 随机整数
     */
    public static int randomIndex(int bound) {
        // A bound of zero or less gives 0 instead of the exception that nextInt throws for it.
        return bound > 0
                ? new Random().nextInt(bound)
                : 0;
    }

    /**
     * Saves the keyboard state and data.
     *
     * @param wordView  WordView
     */
    public static void saveKeyboard(WordView wordView) {
        // save word tape
        Preferences.put("key_keyboard_words",
                AnimUtil.join(wordView.words, ","));

        // save path
        String pathStr = "";
        // Each entry becomes name=path, so names and path strings must avoid commas and equals
        // signs for restoreKeyboard to split them back.
        for (String key : wordView.paths.keySet()) {
            pathStr += "," + key + "=" + wordView.paths.get(key).getString();
        }

        Preferences.put("key_keyboard_paths",
                pathStr.startsWith(",") ? pathStr.substring(1) : pathStr);

        // save keyboard datas
        if (StringUtils.isNotEmpty(wordView.cells)) {
            String dataStr = "";
            for (Cell cell : wordView.cells) {
                dataStr += "," + cell.getString();
            }

            // This is only written when cells exist, so an empty board leaves the earlier saved
            // data in place.
            Preferences.put("key_keyboard_data", dataStr.substring(1));
        }
    }

    /**
     * Restores the saved keyboard state when entering a game.
     */
    public static Cell[] restoreKeyboard(WordView wordView, List<String> words) {
        // restore keyboard data
        String keyboardData = "";
        // Saved cell data marks a saved game: without it nothing is restored and null is returned.
        keyboardData = Preferences.get("key_keyboard_data", keyboardData);
        if (StringUtils.isNotEmpty(keyboardData)) {
            String[] datas = keyboardData.split(",");
            Cell[] cells = new Cell[datas.length];

            // restore cells
            for (int i = 0; i < datas.length; i++) {
                cells[i] = Cell.toCell(datas[i]);
            }

            String pathStr = "";
            pathStr = Preferences.get("key_keyboard_paths", pathStr);

            if (StringUtils.isNotEmpty(pathStr)) {
                // Paths are restored only when some were saved. The existing map is cleared first
                // and keepPaths is set. Entries that do not split into exactly one name and one
                // path are skipped.
                String[] paths = pathStr.split(",");
                wordView.paths.clear();
                wordView.keepPaths = true;
                for (int i = 0; i < paths.length; i++) {
                    String[] temp = paths[i].split("=");
                    if (temp.length == 2) {
                        wordView.paths.put(temp[0], Path.toPath(temp[1]));
                    }
                }
            }

            // restore found words
            AnimUtil.loadList("key_keyboard_words", ",", words);

            return cells;
        }

        return null;
    }

    /**
     * save best time
     *
     * @param spendTime time
     * @param level levelId
     */
    public static void saveBestTime(long spendTime, int level) {
        // Levels 5 to 10 map to slots 0 to 5 of six comma-separated entries, each stored as the
        // time plus 10000 and read back with % 10000.
        int index = level - 5;

        String timeStr = Preferences.get("key_best_time", "");
        String[] timeArr =  timeStr.split(",");

        // An empty or short record ("" splits into one element) is replaced by six fresh slots
        // that hold only this level's time; the others are written as 0.
        if (timeArr.length < 5) {
            timeArr = new String[6];
            timeArr[index] = String.valueOf(spendTime+10000);
        } else {
            if (index < timeArr.length) {
                // A stored 0 means there is no record yet. For example, slot "10040" reads as 40,
                // and a new time of 35 replaces it with "10035".
                int time = Integer.parseInt(timeArr[index]) % 10000;
                if (spendTime < time || time == 0) {
                    timeArr[index] = String.valueOf(spendTime+10000);
                }
            }
        }

        String newTime = "";
        for (int i = 0; i < timeArr.length; i++) {
            newTime += "," + (StringUtils.isEmpty(timeArr[i])
                    ? "0" : timeArr[i]);
        }

        Preferences.put("key_best_time", newTime.length() > 0 ? newTime.substring(1): "");
    }


    /**
     * > 星的条件：通关关卡以后计算时间
     * > 2星 在通关的关卡上附加2个小星星
     * > 3星 在通关的关卡上附加3个小星星
     */
    public static int calcStars(int level, int time) {
        int index = level - 5;

        int[] gameTime = new int[]{10, 15, 20, 30, 40, 50};
        int[] recordTime = new int[]{30, 50, 70, 100, 180, 220};

        // Index 0 to 5 means levels 5 to 10, and each gameTime past the reference time costs a
        // star. Level 5 with time 30 gives cost 9 and 3 stars; time 40 gives 2, time 50 gives 1
        // and time 60 gives 0; faster times are capped at 3.
        int cost = gameTime[index] + time - 1 - recordTime[index];

        return Math.min(3, Math.max(0, 3 - cost/gameTime[index]));
    }

    public static void showNameInput(Activity activity,
                                     AnimUtil.Callback callback) {
        CommDialog.Builder builder =
                new CommDialog.Builder(activity, CommDialog.DialogType.TYPE_INPUT);
        builder.setMessage(R.string.input_name_hint);
        builder.setHint(R.string.input_name);
        builder.setMaxLength(8);
        builder.setDefaultText(Preferences.get("key_user_name", ""));
        builder.setCancelButton(R.string.btn_cancel, null);
        builder.setOkButton(R.string.btn_ok, (dialog, text) -> {
            // Blank or whitespace-only input shows a hint and returns false. Otherwise the
            // callback receives the untrimmed text under "name" before that same text is saved.
            if (StringUtils.isEmpty(text.trim())) {
                ToastUtil.show(R.string.input_name);
                return false;
            }

            if (null != callback) {
                Map<String, String> params = new HashMap<>();
                params.put("name", text);

                callback.onResult(params);
            }

            // save name
            Preferences.put("key_user_name", text);

            return true;
        });

        builder.setCancelable(false);

        builder.create().show();
    }

    public static void requestServerTime(BaseActivity activity) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.path = "getCurrentTime";
        activity.sendRequest(builder, DataClass.class, new TimeResponseHandler());
    }


    public static void fetchRemoteConfig(BaseActivity activity,
                                         AnimUtil.Callback callback) {

        // The instance and its settings are set up only on the first call, with fetches allowed at
        // most every 10 seconds; later calls reuse them.
        if (null == remoteConfig) {
          remoteConfig = FirebaseRemoteConfig.getInstance();

          FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
              .setDeveloperModeEnabled(false)
              .setMinimumFetchIntervalInSeconds(10)
              .build();

          remoteConfig.setConfigSettings(configSettings);
        }

        // The listener is activity-scoped, so Tasks removes it when the activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity, new ConfigFetchListener(activity, callback));
    }

    /**
     *根据level给出游戏的正确分数
     */
    public static int calcScoreStep(int level) {
        return 2 * level - 2;
    }

    /**
     *根据level和log值给出游戏分数
     */
    public static int calcLevelScore(int level, int log) {
        float step = (float) (level - 1) / 3;
        // rate picks one of five formulas. For level 10 (step 3.0), rates 0 to 4 give 8, 12, 15,
        // 18 and 20. A negative log leaves a negative remainder, which falls through to level * 2.
        int rate = log % 5;
        if (rate == 0) {
            return level * 4 / 5;
        }
        if (rate == 1) {
            return level - 1 + (int) step;
        }
        if (rate == 2) {
            return level - 1 + (int) (2 * step);
        }
        if (rate == 3) {
            return level * 2 - 2;
        }
        return level * 2;
    }

    /**
     * The grid size of a level, from 5 to 10.
     */
    public static int gridSizeFor(int level) {
        // Multiples of 5 give 5. Otherwise the size grows with level up to 10: level 9 gives 7,
        // level 44 gives 10.
        return level % 5 == 0
                ? 5 : Math.min(5 + (level + 1) / 5, 10);
    }
}
