// Stand-in for the LrcView library (not served here): shows the line of timed lyrics ([mm:ss.xx]text) that belongs to the playing time.
package me.wcy.lrcview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcView extends AppCompatTextView {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadLrc(String lrcText) {
        loadLrc(lrcText, null);
    }

    /** The second text (a translation) is shown under the main line of the same time. */
    public void loadLrc(String mainLrcText, String secondLrcText) {
        TreeMap<Long, String> main = parse(mainLrcText);
        TreeMap<Long, String> second = parse(secondLrcText);
        times.clear();
        lines.clear();
        for (Long time : main.keySet()) {
            String line = main.get(time);
            if (second.containsKey(time)) {
                line = line + "\n" + second.get(time);
            }
            times.add(time);
            lines.add(line);
        }
        setText(lines.isEmpty() ? "" : lines.get(0));
    }

    public boolean hasLrc() {
        return !lines.isEmpty();
    }

    /** Shows the last line whose time has come (the first line before that). */
    public void updateTime(long time) {
        if (lines.isEmpty()) {
            return;
        }
        int current = 0;
        for (int i = 0; i < times.size() && times.get(i) <= time; i++) {
            current = i;
        }
        // Only the current line is set as plain text, unlike the LrcView library, which draws all
        // lines and scrolls to the current one.
        setText(lines.get(current));
    }

    private static TreeMap<Long, String> parse(String text) {
        TreeMap<Long, String> result = new TreeMap<>();
        if (text == null) {
            return result;
        }
        for (String row : text.split("\\r?\\n")) {
            Matcher matcher = TIME_TAG.matcher(row);
            List<Long> rowTimes = new ArrayList<>();
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                String fraction = matcher.group(3) == null ? "0" : matcher.group(3);
                long millis = Long.parseLong((fraction + "00").substring(0, 3));
                rowTimes.add(Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000 + millis);
                end = matcher.end();
            }
            String line = row.substring(end).trim();
            for (Long time : rowTimes) {
                result.put(time, line);
            }
        }
        return result;
    }
}
