/*
 * One page of answered questions: last_page is the number of the final page and data holds the
 * rows. Each row pairs a given answer and an id with a nested question record that adds a
 * right_answer string. Every field is read-only through these classes.
 */
package com.ixvera.MicroSchool.bean;

import java.util.List;

public class WrongBean {
    private List<DataBean> data;
    private int last_page;

    public List<DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class DataBean {
        private QuestionBean question;
        /**
         * answer is a String, compared by callers as text against the nested right_answer if at
         * all; nothing here compares them.
         */
        private String answer;
        private int id;

        public QuestionBean getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public int getId() {
            return id;
        }

        /**
         * This nested QuestionBean is a different type from the top-level bean.QuestionBean: it
         * adds right_answer and has no answer_time, cate_id or aid, and getQuestion returns this
         * nested type.
         */
        public static class QuestionBean {
            private String content;
            private String right_answer;
            private String image;
            private List<String> image_url;
            private int type;
            private String problem;
            private List<String> answer_arr;

            public String getContent() {
                return content;
            }

            public String getRight_answer() {
                return right_answer;
            }

            public String getImage() {
                return image;
            }

            public List<String> getImage_url() {
                return image_url;
            }

            public int getType() {
                return type;
            }

            public String getProblem() {
                return problem;
            }

            public List<String> getAnswer_arr() {
                return answer_arr;
            }
        }
    }
}
