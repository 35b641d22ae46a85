/*
 * Runs one forward pass of a network with one hidden layer, using the weights and thresholds held
 * in Global, and applies a sigmoid to each hidden unit and to the output.
 */
package edu.talvirix.smartcoordinate_version1;

public class WeightScore
{

    /**
     * The input length must not exceed the first dimension of inputHiddenWeights; the result lies
     * between 0 and 1.
     */
    static double weightScore(double[] input)
    {

        // 隐层各维
        double[] hiddenValues = new double[Global.HIDDEN_DIM];
        for (int i = 0; i < hiddenValues.length; i++)
        {
            double sum = 0.0;
            // 第i个隐层神经元 的取值
            for (int j = 0; j < input.length; j++)
            {
                sum += input[j] * Global.inputHiddenWeights[j][i];
            }
            sum += Global.hiddenThresholds[i];

            // 输入到隐层的映射函数
            hiddenValues[i] = function(sum);
        }

        // 输出各维
        double sum = 0.0;
        for (int i = 0; i < Global.HIDDEN_DIM; i++)
        {
            sum += hiddenValues[i] * Global.hiddenOutputWeights[i];
        }
        sum += Global.outputThreshold;

        // 隐层到输出的映射函数
        sum = function(sum);
        return sum;
    }
    /**
     * Logistic sigmoid, for example 0 maps to 0.5.
     */
    static double function(double x){
        double y = 1/(1+Math.pow(Math.E,-x));
        return y;
    }

}
